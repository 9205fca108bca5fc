/*
 * Static entry point that stores the application context, initialises ScreenJson and the screen
 * lock monitor with it, then sets the flag that createSession requires.
 */
package app.animation.view;

import android.content.Context;

import app.device.util.ScreenJson;
import app.webview.bridge.ScreenLockMonitor;

/**
 * The library's start: the app activates it once before it makes any session.
 */
public final class WebAdSdk {
    private static Context context;
    private static boolean activated;

    private WebAdSdk() {
    }

    public static void activate(Context context) {
        // Keeping the application context instead of the caller's avoids holding an activity;
        // ResourcesPayload WebViews and the volume observer later use this one.
        WebAdSdk.context = context.getApplicationContext();
        ScreenJson.init(WebAdSdk.context);
        ScreenLockMonitor.getInstance().init(WebAdSdk.context);
        // Set last, so if either init call throws, isActivated stays false; nothing here ever sets
        // it back.
        activated = true;
    }

    public static boolean isActivated() {
        return activated;
    }

    public static Context getContext() {
        return context;
    }
}
