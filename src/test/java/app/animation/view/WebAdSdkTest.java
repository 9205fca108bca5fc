/*
 * Checks that createSession throws until WebAdSdk.activate runs, and that it registers the session
 * afterwards.
 */
package app.animation.view;

import android.app.Application;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.device.view.SessionType;
import app.webview.bridge.SessionRegistry;

import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class WebAdSdkTest {

    @Test
    public void sessionsAreRefusedUntilTheLibraryIsActivated() {
        Application app = RuntimeEnvironment.getApplication();
        WebAdConfig config = WebAdConfig.ofWebView(NamePair.of("partner", "1.0"), new WebView(app), null);
        TransitionSpec spec = TransitionSpec.create(SessionType.VIDEO, true, false);
        // Relies on the static flag still being false; nothing resets it, so an earlier activate
        // in the same process would break this step.
        assertThrows(IllegalStateException.class, () -> ViewAnimator.createSession(spec, config));

        WebAdSdk.activate(app);
        ViewAnimator session = ViewAnimator.createSession(spec, config);
        // Creating a session is enough to put it in the registry; no start is needed.
        assertTrue(SessionRegistry.getInstance().getSessions().contains(session));
    }
}
