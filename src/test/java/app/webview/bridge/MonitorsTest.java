/*
 * Checks how the screen lock monitor and the volume observer reach ad sessions. Each test sends
 * system broadcasts or settings changes through Robolectric, drains the main looper, then inspects
 * the scripts each session's WebView loaded. Both monitors listen only while some session is
 * started. They push only to started sessions, and only when a value changes. Once the last
 * started session closes, the lock state returns to unlocked and the settings observer is removed.
 */
package app.webview.bridge;

import android.app.KeyguardManager;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Looper;
import android.provider.Settings;
import android.webkit.WebView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowKeyguardManager;

import app.animation.view.WebAdSession;
import runtime.strings.StringDecryptor;
import testing.RecordingWebViewShadow;
import testing.SessionTestBase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MonitorsTest extends SessionTestBase {
    /**
     * Hidden broadcast actions, which the tests use as the screen lock, keyguard unlock and unlock
     * events.
     */
    private static final String LOCK = StringDecryptor.decryptString(
            "5c24cf092b868bbaf6c6afeb9409710926e7a5277fd7f14853c265df844147e3b1da5fe90074bec3fd657b0f7f190df2");
    private static final String KEYGUARD_UNLOCK = StringDecryptor.decryptString(
            "5c24cf092b868bbaf6c6afeb94097109a0c2661a6489a0df7c18febe104cf5ec");
    private static final String UNLOCK = StringDecryptor.decryptString(
            "5c24cf092b868bbaf6c6afeb940971090d7a60309915a624a1cc1e341f7a2bb459de1a8a01ee941ed7ccb69e4eeb1b92");

    /**
     * Receivers run on the main looper, so it is idled to let them handle the intent before the
     * test asserts.
     */
    private void broadcast(String action) {
        app.sendBroadcast(new Intent(action));
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void notifySettings() {
        // The volume observer watches Settings.System, so this change makes it read the stream
        // volume again.
        app.getContentResolver().notifyChange(Settings.System.CONTENT_URI, null);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static WebView webViewOf(WebAdSession session) {
        return session.getController().getWebView();
    }

    @Test
    public void lockChangesReachStartedSessionsAndTheListener() {
        WebView webView = webViewOf(startedSession());
        List<Boolean> heard = new ArrayList<>();
        // The listener is called only when the lock state changes. The repeated LOCK below adds
        // nothing, so heard holds a single false.
        ScreenLockMonitor.getInstance().setListener(heard::add);

        broadcast(LOCK);
        assertTrue(last(webView).contains(VISIBILITY));
        // A locked screen reaches the session as a visibility script carrying the quoted value
        // false.
        assertTrue(last(webView).contains("\"false\""));
        broadcast(LOCK);
        assertEquals(Arrays.asList(false), heard);

        broadcast(UNLOCK);
        assertTrue(last(webView).contains("\"true\""));
        assertEquals(Arrays.asList(false, true), heard);
    }

    @Test
    public void keyguardUnlockWaitsUntilInputIsNoLongerRestricted() {
        startedSession();
        ShadowKeyguardManager keyguard = shadowOf(app.getSystemService(KeyguardManager.class));
        broadcast(LOCK);
        // With input still restricted, the keyguard unlock broadcast is ignored and the state
        // stays locked. The same broadcast counts once the restriction is lifted.
        keyguard.setInRestrictedInputMode(true);
        broadcast(KEYGUARD_UNLOCK);
        assertFalse(ScreenLockMonitor.getInstance().isUnlocked());

        keyguard.setInRestrictedInputMode(false);
        broadcast(KEYGUARD_UNLOCK);
        assertTrue(ScreenLockMonitor.getInstance().isUnlocked());
    }

    @Test
    public void monitorRunsOnlyWhileASessionIsStarted() {
        // No session has started yet, so the monitor is not listening and the lock goes unheard.
        broadcast(LOCK);
        assertTrue(ScreenLockMonitor.getInstance().isUnlocked());

        WebAdSession session = startedSession();
        broadcast(LOCK);
        assertFalse(ScreenLockMonitor.getInstance().isUnlocked());
        // Closing the only started session stops the monitor and resets it to unlocked, so a later
        // LOCK is ignored again.
        session.close();
        assertTrue(ScreenLockMonitor.getInstance().isUnlocked());
        broadcast(LOCK);
        assertTrue(ScreenLockMonitor.getInstance().isUnlocked());

        List<String> loaded = RecordingWebViewShadow.loaded(webViewOf(startedSession()));
        // A freshly started session is told the current state: its last visibility script says
        // true.
        String visibility = loaded.stream().filter(script -> script.contains(VISIBILITY)).reduce((a, b) -> b).get();
        assertTrue(visibility.contains("\"true\""));
    }

    @Test
    public void volumeReachesStartedSessionsAsAShareOfTheMaximum() {
        AudioManager audioManager = app.getSystemService(AudioManager.class);
        int max = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        // The value sent is the volume divided by the stream maximum; with a maximum of 15, for
        // example, 6 gives 0.4. It must already be sent at start, as the second-to-last script.
        audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, 6, 0);
        WebAdSession started = startedSession();
        WebView startedWebView = webViewOf(started);
        List<String> loaded = RecordingWebViewShadow.loaded(startedWebView);
        assertTrue(loaded.get(loaded.size() - 2).contains(SCALE));
        assertTrue(loaded.get(loaded.size() - 2).contains(String.valueOf(6f / max)));
        WebView otherWebView = new WebView(app);
        // This session is created but never started, so it must get no volume scripts and its
        // count must not grow.
        session(otherWebView, true);
        int otherSent = RecordingWebViewShadow.loaded(otherWebView).size();

        audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, 3, 0);
        notifySettings();
        assertTrue(last(startedWebView).contains(SCALE));
        assertTrue(last(startedWebView).contains(String.valueOf(3f / max)));
        assertEquals(otherSent, RecordingWebViewShadow.loaded(otherWebView).size());
        int sent = loaded.size();
        // The volume has not changed, so a second notification sends nothing.
        notifySettings();
        assertEquals(sent, loaded.size());

        started.close();
        // Closing the last started session unregisters the settings observer.
        assertTrue(shadowOf(app.getContentResolver()).getContentObservers(Settings.System.CONTENT_URI).isEmpty());
    }
}
