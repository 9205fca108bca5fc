/*
 * Base class for tests that need ad sessions. Before each test it registers the host services and
 * activates the library. After each test it closes every registered session, so no started session
 * carries over into the next test. Helpers build a display session on a WebView, optionally start
 * it, and read the last script a WebView loaded. The constants are hidden fragments that tests
 * look for in those scripts.
 */
package testing;

import android.app.Application;
import android.webkit.WebView;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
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
import app.webview.bridge.SessionRegistry;
import runtime.strings.StringDecryptor;

/**
 * Activates the library before each test and closes every session after it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = RecordingWebViewShadow.class)
public abstract class SessionTestBase {
    protected static final String DEFAULTS = StringDecryptor.decryptString("c9700cf1198b2a5ec1de86f18d55a285");
    protected static final String SCALE = StringDecryptor.decryptString("37384e410d92d458cf16af36b695d313");
    protected static final String NODE_INFO = StringDecryptor.decryptString("fec12c0bb1c02e98d6e2975f35f4e10d");
    protected static final String VISIBILITY = StringDecryptor.decryptString("e6309bb91d3a42586bc6aebc324b9985a5daa119649717d3be013d258eb4e7a2");
    protected static final String RELEASE = StringDecryptor.decryptString("876f58880f121e1cf2fbee2f3a17f3c132e17a75ba47dc44179ff41b87ed36c0");

    protected Application app;

    @Before
    public void activate() {
        app = RuntimeEnvironment.getApplication();
        HostServices.register(app);
        WebAdSdk.activate(app);
    }

    @After
    public void closeSessions() {
        // Iterates over a copy, because if closing removes a session from the registry's list,
        // iterating the live list would break.
        for (WebAdSession session : new ArrayList<>(SessionRegistry.getInstance().getSessions())) {
            session.close();
        }
    }

    protected WebAdSession session(WebView webView, boolean visibleToUser) {
        // Every session uses the same partner name, version and token, and visibleToUser sets the
        // spec's flag. The session is created but not started.
        WebAdConfig config = WebAdConfig.ofWebView(NamePair.of("partner", "1.0"), webView, "token-1");
        return (WebAdSession) ViewAnimator.createSession(
                TransitionSpec.create(SessionType.DISPLAY, visibleToUser, false), config);
    }

    protected WebAdSession startedSession() {
        // A fresh WebView for each session keeps each session's recorded scripts apart.
        WebAdSession session = session(new WebView(app), true);
        SessionController.create(session).start();
        return session;
    }

    protected static String last(WebView webView) {
        // Throws if the view has not loaded anything yet.
        List<String> loaded = RecordingWebViewShadow.loaded(webView);
        return loaded.get(loaded.size() - 1);
    }
}
