/*
 * Logging helper: the one-argument log discards its message, and the two-argument form writes an
 * error-level Android log entry only when an exception is given.
 */
package app.device.util;

import android.util.Log;

import runtime.strings.StringDecryptor;

/**
 * Logging helper.
 */
public final class Logger {

    public static void log(String message) {
        // Intentionally does nothing.
    }

    public static void log(String message, Exception ex) {
        if (ex != null) {
            Log.e(StringDecryptor.decryptString("238c9dbb3d5bbf02280718161312b7ad"), message, ex);
        }
    }
}
