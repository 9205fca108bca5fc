/*
 * Immutable pair of strings, created only through the static factory. The factory passes each
 * argument with its own message to CallDispatcher before the private constructor runs, and the
 * getters return the stored values unchanged.
 */
package app.animation.view;

import runtime.strings.StringDecryptor;
import runtime.dispatch.CallDispatcher;

/**
 * Holds two strings, each checked on creation.
 */
public class NamePair {
    private final String first;
    private final String second;
    private String firstLabel;
    private String firstAlias;
    private String secondLabel;
    private String secondAlias;
    private String firstTag;
    private String secondTag;

    private NamePair(String first, String second) {
        this.first = first;
        this.second = second;
    }

    /**
     * The two dispatched calls run in order, first then second, so if either one throws, no
     * NamePair is built.
     */
    public static NamePair of(String first, String second) {
        CallDispatcher.obfuscate(181, null,
                new Object[]{first,
                StringDecryptor.decryptString("34bc800e32b6ce3637d2597e0cacddb89e6b75284ec5d0f3093931c13533c447")});
        CallDispatcher.obfuscate(182, null,
                new Object[]{second,
                StringDecryptor.decryptString("a367d7a29527854559478c3eb11f190a3d2c945f73e25252159739e58a327234")});
        return new NamePair(first, second);
    }

    public String getFirst() {
        return first;
    }

    public String getSecond() {
        return second;
    }
}
