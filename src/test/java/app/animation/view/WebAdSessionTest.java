/*
 * Exercises WebAdSession through the WebViews it writes to. RecordingWebViewShadow records each
 * loaded URL or script and each stopLoading on a view. The assertions read those records to check
 * which scripts a session sends, and in what order.
 */
package app.animation.view;

import android.os.Build;
import android.view.View;
import android.webkit.WebView;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;

import app.device.util.Preconditions;
import app.device.view.SessionType;
import app.webview.bridge.SessionRegistry;
import runtime.strings.StringDecryptor;
import testing.RecordingWebViewShadow;
import testing.SessionTestBase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

public class WebAdSessionTest extends SessionTestBase {

    @Test
    public void newSessionSendsItsSpecAndJoinsTheRegistry() {
        WebView webView = new WebView(app);
        WebAdSession session = session(webView, true);
        // Construction alone sends the spec, so the newest script already names the type.
        assertTrue(last(webView).contains("\"DISPLAY\""));
        assertTrue(SessionRegistry.getInstance().getSessions().contains(session));
    }

    @Test
    public void registerViewSendsDefaultsAndTakesTheViewFromOtherSessions() {
        WebView firstWebView = new WebView(app);
        WebAdSession first = session(firstWebView, true);
        WebAdSession second = session(new WebView(app), true);
        View view = new View(app);

        first.registerView(view);
        assertTrue(last(firstWebView).contains(DEFAULTS));
        // A second registerView of the same view sends nothing, so the load count stays the same.
        int sent = RecordingWebViewShadow.loaded(firstWebView).size();
        first.registerView(view);
        assertEquals(sent, RecordingWebViewShadow.loaded(firstWebView).size());

        // Registering the view on another session moves it there, and the first session loses it.
        second.registerView(view);
        assertSame(view, second.getView());
        assertNull(first.getView());
        // A live session refuses null.
        assertThrows(IllegalArgumentException.class, () -> first.registerView(null));
    }

    @Test
    public void addViewKeepsOneReferenceAViewAndClearViewRefsDropsThem() {
        WebAdSession session = session(new WebView(app), true);
        View view = new View(app);
        session.addView(view);
        // The duplicate add is dropped, so two distinct views give two references.
        session.addView(view);
        session.addView(new View(app));
        assertEquals(2, session.getViewRefs().size());
        assertThrows(IllegalArgumentException.class, () -> session.addView(null));

        session.clearViewRefs();
        assertTrue(session.getViewRefs().isEmpty());
    }

    @Test
    public void startReportsScaleAndNodeInfoOnce() {
        WebView webView = new WebView(app);
        WebAdSession session = session(webView, true);

        // start sends the scale value, then the node info, as its last two scripts.
        session.start();
        List<String> loaded = RecordingWebViewShadow.loaded(webView);
        assertTrue(loaded.get(loaded.size() - 2).contains(SCALE));
        String nodeInfo = last(webView);
        assertTrue(nodeInfo.contains(NODE_INFO));
        // The node info carries the quoted session id, the device model and the config JSON.
        assertTrue(nodeInfo.contains("\"" + session.getId() + "\""));
        assertTrue(nodeInfo.contains(Build.MODEL));
        assertTrue(nodeInfo.contains("{\"keyFirst\":\"partner\",\"keySecond\":\"1.0\",\"token\":\"token-1\"}"));
        assertTrue(session.isActive());
        assertTrue(SessionRegistry.getInstance().getStartedSessions().contains(session));

        // A second start sends nothing, so the newest script is unchanged.
        session.start();
        assertEquals(nodeInfo, last(webView));
    }

    @Test
    public void closeReleasesTheBridgeAndLaterCallsDoNothing() {
        WebView webView = new WebView(app);
        WebAdSession session = session(webView, true);
        View view = new View(app);
        session.registerView(view);
        session.addView(view);

        // close sends the release script last, drops the controller and the view, and leaves the
        // registry.
        session.close();
        assertTrue(last(webView).contains(RELEASE));
        assertNull(session.getController());
        assertNull(session.getView());
        assertTrue(session.getViewRefs().isEmpty());
        assertFalse(SessionRegistry.getInstance().getSessions().contains(session));

        // After close these calls are ignored; even addView(null) does not throw, unlike on a live
        // session.
        session.registerView(view);
        session.addView(null);
        session.start();
        // A start after close does not rejoin the started list.
        assertFalse(SessionRegistry.getInstance().getStartedSessions().contains(session));
        session.close();
        assertNull(session.getView());
        assertTrue(session.getViewRefs().isEmpty());
    }

    @Test
    public void controllerStartsAndFinishesTheSessionOnlyOnce() {
        WebView webView = new WebView(app);
        WebAdSession session = session(webView, true);
        // A controller created directly, outside session.start.
        SessionController controller = SessionController.create(session);

        // Starting marks the session started and records exactly one stop on its WebView.
        controller.start();
        assertTrue(session.isStarted());
        assertEquals(1, RecordingWebViewShadow.stops(webView));
        // A second start throws and leaves the stop count at 1.
        assertThrows(IllegalStateException.class, controller::start);
        assertEquals(1, RecordingWebViewShadow.stops(webView));
        // A session accepts only one controller.
        assertThrows(IllegalStateException.class, () -> SessionController.create(session));
    }

    @Test
    public void controllerRefusesHiddenOrClosedSessions() {
        // The session built with false, called hidden here, cannot be started by its controller.
        WebAdSession hidden = session(new WebView(app), false);
        assertThrows(IllegalStateException.class, () -> SessionController.create(hidden).start());
        assertFalse(hidden.isStarted());

        WebAdSession closed = session(new WebView(app), true);
        closed.close();
        // A closed session cannot get a controller.
        assertThrows(IllegalStateException.class, () -> SessionController.create(closed));
    }

    @Test
    public void checkFindViewNeedsAStartedSession() {
        WebAdSession session = session(new WebView(app), true);
        // checkFindView throws until the session has started.
        assertThrows(IllegalStateException.class, () -> Preconditions.checkFindView(session));
    }

    @Test
    public void resourcesSessionLoadsItsOwnWebViewAndOneScriptAResource() {
        WebAdConfig config = WebAdConfig.ofResources(NamePair.of("partner", "1.0"), "https://ads.test/",
                Arrays.asList(new ResourceEntry("a.js"), new ResourceEntry("b.js")), null);
        // A RESOURCES config, so the session builds its own WebView instead of taking one.
        WebAdSession session = (WebAdSession) ViewAnimator.createSession(
                TransitionSpec.create(SessionType.VIDEO, true, false), config);

        WebView webView = session.getController().getWebView();
        // JavaScript is already on before anything loads.
        assertTrue(webView.getSettings().getJavaScriptEnabled());
        List<String> loaded = RecordingWebViewShadow.loaded(webView);
        // Four loads: the base URL, one script per resource, then the spec.
        assertEquals(4, loaded.size());
        assertEquals("https://ads.test/", loaded.get(0));
        // The expected script prefix comes from StringDecryptor, and both resource scripts must
        // begin with it.
        String evaluate = StringDecryptor.decryptString("f4cc3fe6a90b263a6ba38d3e47b6a30a");
        assertTrue(loaded.get(1).startsWith(evaluate));
        assertTrue(loaded.get(2).startsWith(evaluate));
        // The spec is sent after the scripts, as VIDEO.
        assertTrue(loaded.get(3).contains("\"VIDEO\""));
    }
}
