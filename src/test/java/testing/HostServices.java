/*
 * Makes the host's own audio, keyguard and window services reachable under the names the library
 * asks for.
 */
package testing;

import android.app.Application;
import android.app.KeyguardManager;
import android.media.AudioManager;
import android.view.WindowManager;

import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowContextImpl;

import runtime.strings.StringDecryptor;

/**
 * The service names that the library asks for stay hidden, so the host hands its own services
 * out under them. Call before {@code WebAdSdk.activate}.
 */
public final class HostServices {
    private HostServices() {
    }

    public static void register(Application app) {
        // Robolectric looks up services by name on the shadow of the base context. So each
        // instance the app returns by class is set there under its hidden name.
        ShadowContextImpl context = Shadow.extract(app.getBaseContext());
        context.setSystemService(StringDecryptor.decryptString("ab9c0a0fd28e6ac2036aaca706925e61"),
                app.getSystemService(AudioManager.class));
        context.setSystemService(StringDecryptor.decryptString("2c6855c825795dae5e5926edb07185e9"),
                app.getSystemService(KeyguardManager.class));
        context.setSystemService(StringDecryptor.decryptString("e8cf828196c6ff907df9f88be151c991"),
                app.getSystemService(WindowManager.class));
    }
}
