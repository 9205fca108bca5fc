/*
 * Static guard methods that throw IllegalArgumentException for bad arguments and
 * IllegalStateException when setup or a WebAdSession is in the wrong state. The session checks ask
 * CallDispatcher for a Boolean or a WebViewBridge and throw when the answer differs from the one
 * required.
 */
package app.device.util;

import android.text.TextUtils;

import app.device.view.SessionType;
import app.animation.view.WebAdSession;

import webview.payload.WebViewBridge;

import runtime.strings.StringDecryptor;
import runtime.dispatch.CallDispatcher;

public class Preconditions {

    /**
     * Unboxing the Boolean result means a null answer from the dispatched call throws
     * NullPointerException rather than IllegalStateException.
     */
    public static void checkInitialized() {
        if (!(Boolean)CallDispatcher.obfuscate(273, null, null)) {
            throw new IllegalStateException(StringDecryptor.decryptString("3e5db476006570d6b607a31a53c0c29f856c345e97e490d49102e2e8db4c62c478673c02832ac86c1ad6b97ea385a60d"));
        }
    }

    public static void checkNotNull(Object obj, String message) {
        if (obj == null) {
            throw new IllegalArgumentException(message);
        }
    }

    /**
     * s must not be null, and a string exactly maxLength long passes: with maxLength 3, "abc"
     * passes and "abcd" throws.
     */
    public static void checkMaxLength(String s, int maxLength,
                                      String message) {
        if (s.length() > maxLength) {
            throw new IllegalArgumentException(message);
        }
    }

    /**
     * TextUtils.isEmpty treats null and "" alike, so both throw.
     */
    public static void checkNotEmpty(String s, String message) {
        if (TextUtils.isEmpty(s)) {
            throw new IllegalArgumentException(message);
        }
    }

    /**
     * type must be non-null because equals is called on it; only SessionType.DEFAULT is rejected.
     */
    public static void checkNotDefault(SessionType type) {
        if (type.equals(SessionType.DEFAULT)) {
            throw new IllegalArgumentException(
                    StringDecryptor.decryptString("3d2556ae8f4cb1834bbcfc7c0aee234dc6a810eb15134c7378c3bd215bec662d"));
        }
    }

    public static void checkNotActive(WebAdSession adSession) {
        if ((Boolean)CallDispatcher.obfuscate(274, adSession, null)) {
            throw new IllegalStateException(
                    StringDecryptor.decryptString("8897e92a4073409b4a3a26ce060d077012aaf128d18f6504a9ee4aabb6a4682b"));
        }
    }

    /**
     * Used only by checkFindView; throws when the dispatched check returns false.
     */
    private static void checkActive(WebAdSession adSession) {
        if (!(Boolean)CallDispatcher.obfuscate(281, adSession, null)) {
            throw new IllegalStateException(StringDecryptor.decryptString("d70ae8a86f041d21b6d47ff1ed2c3fa8c19886bdb24a8a063630681c5b2a96be"));
        }
    }

    /**
     * checkActive must pass first; adSession is then passed to a further dispatched call whose
     * return value is discarded.
     */
    public static void checkFindView(WebAdSession adSession) {
        checkActive(adSession);
        CallDispatcher.obfuscate(276, null, new Object[] {adSession});
    }

    /**
     * The dispatched call must return a WebViewBridge, or the cast throws ClassCastException; the
     * check fails when that bridge already has a previous sibling.
     */
    public static void checkNoPreviousSibling(WebAdSession adSession) {
        Object payload = CallDispatcher.obfuscate(277, adSession, null);
        if (((WebViewBridge) payload).getPreviousSibling() != null) {
            throw new IllegalStateException(
                    StringDecryptor.decryptString("0f0c91ec62006862d658cd9a814281aacced31efc35ce58d51994957bf392181dc096572b76037c7fd067e865142eb01"));
        }
    }

    /**
     * Passes only when the dispatched call answers true.
     */
    public static void checkSessionsCleared(WebAdSession adSession) {
        if (!(Boolean)CallDispatcher.obfuscate(279, adSession, null)) {
            throw new IllegalStateException(
                    StringDecryptor.decryptString("6dddafb2fcf3d725a04f796eac702566b2761f9eaa779d97927221d3f9e678797de5aa314c32739c6bd448da2d913aadf9bb66c60902015202755749e7de3f38"));
        }
    }

    /**
     * Inverse of checkRegistered: this throws when its dispatched call answers true, the other
     * when its own call answers false.
     */
    public static void checkNotRegistered(WebAdSession adSession) {
        if ((Boolean)CallDispatcher.obfuscate(275, adSession, null)) {
            throw new IllegalStateException(
                    StringDecryptor.decryptString("d95f987e8ae6021892ed7e39e709df941a8e877d129d8127e7f7dffefd610a8e"));
        }
    }

    public static void checkRegistered(WebAdSession adSession) {
        if (!(Boolean)CallDispatcher.obfuscate(280, adSession, null)) {
            throw new IllegalStateException(
                    StringDecryptor.decryptString("33c40491c475b29c2caf6859424696caed73e66083f775509fa0238873b0385318ef6b82eed058057a001c681a8dcfece801aac7aa76cc88cadea41b414a9bd1"));
        }
    }

    /**
     * Mirrors checkNoPreviousSibling, using a different dispatched call and testing the next
     * sibling instead.
     */
    public static void checkNoNextSibling(WebAdSession adSession) {
        Object payload = CallDispatcher.obfuscate(278, adSession, null);
        if (((WebViewBridge) payload).getNextSibling() != null) {
            throw new IllegalStateException(
                    StringDecryptor.decryptString("327858b70125d3a5ba651181ab6b37ae1d842c305f7fd6bcbe81d13a0e6ca2fc2323e2afc565fe4646c7037e7c8bb5a9"));
        }
    }
}
