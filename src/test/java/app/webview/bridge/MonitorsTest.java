package app.webview.bridge;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.webkit.WebView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

import app.animation.view.WebAdSession;
import app.device.volume.VolumeObserver;
import runtime.strings.StringDecryptor;
import testing.RecordingWebViewShadow;
import testing.SessionTestBase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MonitorsTest extends SessionTestBase {
    private static final String LOCK = StringDecryptor.decryptString(
            "5c24cf092b868bbaf6c6afeb9409710926e7a5277fd7f14853c265df844147e3b1da5fe90074bec3fd657b0f7f190df2");
    private static final String KEYGUARD_UNLOCK = StringDecryptor.decryptString(
            "5c24cf092b868bbaf6c6afeb94097109a0c2661a6489a0df7c18febe104cf5ec");
    private static final String UNLOCK = StringDecryptor.decryptString(
            "5c24cf092b868bbaf6c6afeb940971090d7a60309915a624a1cc1e341f7a2bb459de1a8a01ee941ed7ccb69e4eeb1b92");

    private void broadcast(String action) {
        app.sendBroadcast(new Intent(action));
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static WebView webViewOf(WebAdSession session) {
        return session.getController().getWebView();
    }

    @Test
    public void lockChangesReachStartedSessionsAndTheListener() {
        WebView webView = webViewOf(startedSession());
        List<Boolean> heard = new ArrayList<>();
        ScreenLockMonitor.getInstance().setListener(heard::add);

        broadcast(LOCK);
        assertTrue(last(webView).contains(VISIBILITY));
        assertTrue(last(webView).contains("\"false\""));
        broadcast(LOCK);
        // No KeyguardManager on the host, so this action leaves the screen locked.
        broadcast(KEYGUARD_UNLOCK);
        assertEquals(Arrays.asList(false), heard);

        broadcast(UNLOCK);
        assertTrue(last(webView).contains("\"true\""));
        assertEquals(Arrays.asList(false, true), heard);
    }

    @Test
    public void monitorRunsOnlyWhileASessionIsStarted() {
        broadcast(LOCK);
        assertTrue(ScreenLockMonitor.getInstance().isUnlocked());

        WebAdSession session = startedSession();
        broadcast(LOCK);
        assertFalse(ScreenLockMonitor.getInstance().isUnlocked());
        session.close();
        assertTrue(ScreenLockMonitor.getInstance().isUnlocked());
        broadcast(LOCK);
        assertTrue(ScreenLockMonitor.getInstance().isUnlocked());

        WebView webView = webViewOf(startedSession());
        assertTrue(last(webView).contains("\"true\""));
    }

    @Test
    public void valuePropertyReportsTheVolumeToStartedSessions() {
        WebView startedWebView = webViewOf(startedSession());
        WebView otherWebView = new WebView(app);
        session(otherWebView, true);
        int sent = RecordingWebViewShadow.loaded(otherWebView).size();

        ValueProperty.getInstance().onVolumeChanged(0.5f);
        assertTrue(last(startedWebView).contains(SCALE));
        assertTrue(last(startedWebView).contains("0.5"));
        assertEquals(0.5f, ValueProperty.getInstance().getValue(), 0f);
        assertEquals(sent, RecordingWebViewShadow.loaded(otherWebView).size());
        assertEquals(0.5f, ValueProperty.getInstance().calculate(5, 10), 0f);
    }

    @Test
    public void volumeObserverReportsOnStartThenOnlyChanges() {
        // Hands out the AudioManager that the hidden service name does not reach on the host.
        Context audioContext = new ContextWrapper(app) {
            @Override
            public Object getSystemService(String name) {
                return super.getSystemService(Context.AUDIO_SERVICE);
            }
        };
        AudioManager audioManager = (AudioManager) app.getSystemService(Context.AUDIO_SERVICE);
        int max = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, 2, 0);
        List<Float> heard = new ArrayList<>();
        VolumeObserver observer = new VolumeObserver(new Handler(Looper.getMainLooper()), audioContext,
                ValueProperty.getInstance(), heard::add);

        observer.start();
        observer.onChange(false);
        audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, 4, 0);
        observer.onChange(false);
        assertEquals(Arrays.asList(2f / max, 4f / max), heard);
        assertEquals(1, shadowOf(app.getContentResolver()).getContentObservers(Settings.System.CONTENT_URI).size());

        observer.stop();
        assertTrue(shadowOf(app.getContentResolver()).getContentObservers(Settings.System.CONTENT_URI).isEmpty());
    }
}
