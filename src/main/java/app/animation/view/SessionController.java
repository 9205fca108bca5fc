/*
 * Wraps a WebAdSession that arrives typed as a ViewAnimator. create casts the animator, runs
 * several CallDispatcher steps on it, and sets the new controller as the next sibling of the
 * session's bridge. start runs further dispatched steps and, when the final check returns true,
 * calls the session's package-private finish.
 */
package app.animation.view;

import runtime.strings.StringDecryptor;
import runtime.dispatch.CallDispatcher;
import webview.payload.WebViewBridge;

/**
 * Controls a WebAdSession from outside.
 */
public final class SessionController {
    private final WebAdSession session;

    private SessionController(WebAdSession session) {
        this.session = session;
    }

    public static SessionController create(ViewAnimator animator) {
        // The cast runs before any dispatched call, so a ViewAnimator that is not a WebAdSession
        // fails with ClassCastException here.
        WebAdSession webAdSession = (WebAdSession) animator;
        CallDispatcher.obfuscate(126, null,
                new Object[]{animator,
                StringDecryptor.decryptString("480ffd0617cb51d58da546fdba6d4573d215355992441eac61d70ec654f83e7e")});
        CallDispatcher.obfuscate(127, null, new Object[]{webAdSession});
        CallDispatcher.obfuscate(128, null, new Object[]{webAdSession});
        SessionController controller = new SessionController(webAdSession);
        ((WebViewBridge) CallDispatcher.obfuscate(129, webAdSession, null)).setNextSibling(controller);
        return controller;
    }

    public void start() {
        CallDispatcher.obfuscate(130, null, new Object[]{session});
        CallDispatcher.obfuscate(131, null, new Object[]{session});
        // When this check is false, one more call is tried, and any Exception it throws is
        // swallowed so that start still reaches the final check.
        if (!(Boolean) CallDispatcher.obfuscate(132, session, null)) {
            try {
                CallDispatcher.obfuscate(133, session, null);
            } catch (Exception ignored) {}
        }

        if ((Boolean) CallDispatcher.obfuscate(134, session, null)) {
            // finish throws IllegalStateException once a finish has already been requested, so a
            // later start that reaches this line again fails.
            session.finish();
        }
    }
}
