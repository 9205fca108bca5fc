/*
 * Static null and equality helpers, used by the data classes and by the dispatcher.
 */
package base.base.internal.internal;

/**
 * Null checks of the ad request data classes.
 */
public final class NullChecks {

    private NullChecks() {
    }

    /**
     * Throws NullPointerException naming the value when it is null.
     */
    public static void checkNotNull(Object value, String name) {
        if (value == null) {
            throw new NullPointerException(name);
        }
    }

    public static void ensureNotNull(Object value, String name) {
        // The same check as checkNotNull; the message is only the given name.
        checkNotNull(value, name);
    }

    /**
     * Null-safe equals: two nulls are equal.
     */
    public static boolean areEqual(Object first, Object second) {
        // areEqual(null, null) is true and areEqual(null, "a") is false; otherwise first.equals
        // decides.
        return first == null ? second == null : first.equals(second);
    }
}
