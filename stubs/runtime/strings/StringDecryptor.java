// Stand-in for the hidden-string runtime, which this project does not have: it decodes nothing.
package runtime.strings;

/**
 * Returns each hidden string as it is given, so the code runs with its strings still hidden.
 */
public final class StringDecryptor {

    private StringDecryptor() {
    }

    public static String decryptString(String value) {
        return value;
    }
}
