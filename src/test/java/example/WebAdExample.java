/*
 * Walks one display ad session through its life on Robolectric. After each step it prints whether
 * the session is active or finished, and the scripts its WebView loaded since the previous step.
 * The steps run in a fixed order: register the host services, activate the library, create the
 * session from a spec and config, then add views. After that it starts the session through a
 * SessionController, locks the screen by broadcast and closes the session.
 */
package example;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.animation.view.NamePair;
import app.animation.view.SessionController;
import app.animation.view.TransitionSpec;
import app.animation.view.ViewAnimator;
import app.animation.view.WebAdConfig;
import app.animation.view.WebAdSdk;
import app.animation.view.WebAdSession;
import app.device.view.SessionType;
import runtime.strings.StringDecryptor;
import testing.HostServices;
import testing.RecordingWebViewShadow;

import static org.robolectric.Shadows.shadowOf;

/**
 * The app's part, end to end on Robolectric: run it with the README's example command.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = RecordingWebViewShadow.class)
public class WebAdExample {
    private WebView webView;
    private WebAdSession session;

    /**
     * How many loaded scripts have already been printed; show prints only the ones after this
     * index.
     */
    private int shown;

    private void show(String step) {
        System.out.println(step + ": active=" + session.isActive() + " finished=" + session.isFinished());
        List<String> loaded = RecordingWebViewShadow.loaded(webView);
        for (String script : loaded.subList(shown, loaded.size())) {
            System.out.println("    script: " + script);
        }
        shown = loaded.size();
    }

    @Test
    public void run() {
        Application app = RuntimeEnvironment.getApplication();
        HostServices.register(app);
        WebAdSdk.activate(app);
        webView = new WebView(app);
        WebAdConfig config = WebAdConfig.ofWebView(NamePair.of("example-partner", "1.0"), webView, "token-1");
        TransitionSpec spec = TransitionSpec.create(SessionType.DISPLAY, true, false);
        session = (WebAdSession) ViewAnimator.createSession(spec, config);
        show("created");

        session.registerView(webView);
        show("registerView");
        session.addView(new View(app));
        show("addView");

        SessionController.create(session).start();
        show("started");

        // The same hidden action that MonitorsTest uses as its lock event. Idling the main looper
        // lets the receiver handle it before the step is printed.
        app.sendBroadcast(new Intent(StringDecryptor.decryptString(
                "5c24cf092b868bbaf6c6afeb9409710926e7a5277fd7f14853c265df844147e3b1da5fe90074bec3fd657b0f7f190df2")));
        shadowOf(Looper.getMainLooper()).idle();
        show("screen locked");

        session.close();
        show("closed");
    }
}
