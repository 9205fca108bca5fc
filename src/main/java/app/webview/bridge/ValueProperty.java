/*
 * Singleton that owns a VolumeObserver while sessions are started. It passes itself to the
 * observer as both calculator and listener. It keeps the latest value and pushes each change to
 * every started session's controller.
 */
package app.webview.bridge;

import android.content.Context;
import android.os.Handler;

import app.animation.view.WebAdSession;
import app.device.volume.VolumeCalculator;
import app.device.volume.VolumeListener;
import app.device.volume.VolumeObserver;

/**
 * The current volume as a share of the maximum, reported to the bridge of every started session.
 */
public final class ValueProperty implements VolumeCalculator, VolumeListener {
    private static ValueProperty sInstance = new ValueProperty();

    private float value;
    private VolumeObserver observer;

    private ValueProperty() {
    }

    public static ValueProperty getInstance() {
        return sInstance;
    }

    public void start(Context context) {
        // Each start makes a new observer, on a Handler for the calling thread's looper.
        observer = new VolumeObserver(new Handler(), context, this, this);
        observer.start();
    }

    public void stop() {
        observer.stop();
        // Cleared so the next start builds a fresh observer.
        observer = null;
    }

    public float getValue() {
        return value;
    }

    @Override
    public float calculate(int volume, int maxVolume) {
        // Float division, so volume 5 of 15 gives about 0.333; a maximum of 0 gives Infinity or
        // NaN, not an exception.
        return (float) volume / maxVolume;
    }

    @Override
    public void onVolumeChanged(float volume) {
        // Stored before the fan-out, so getValue already returns the new value while the sessions
        // are being told.
        value = volume;
        for (WebAdSession session : SessionRegistry.getInstance().getStartedSessions()) {
            session.getController().reportScale(volume);
        }
    }
}
