/*
 * Reports the music stream volume to a listener. start reads a first value, notifies the listener
 * once, and then registers for changes under the system settings URI. onChange reads the volume
 * again and notifies only when the value differs from the last one reported. stop unregisters the
 * observer.
 */
package app.device.volume;

import android.content.Context;
import android.database.ContentObserver;
import android.media.AudioManager;
import android.os.Handler;
import android.provider.Settings;

import runtime.strings.StringDecryptor;
import runtime.dispatch.CallDispatcher;

public final class VolumeObserver extends ContentObserver {
    private final Context context;
    private final AudioManager audioManager;
    private final VolumeCalculator calculator;
    private final VolumeListener listener;
    /**
     * Holds the last value passed to the listener; it is 0 until start runs.
     */
    private float lastVolume;

    public VolumeObserver(Handler handler, Context context, VolumeCalculator calculator, VolumeListener listener) {
        super(handler);
        this.context = context;
        this.audioManager = (AudioManager) context.getSystemService(StringDecryptor.decryptString("ab9c0a0fd28e6ac2036aaca706925e61"));
        this.calculator = calculator;
        this.listener = listener;
    }

    private boolean isChanged(float volume) {
        // This is an exact float comparison, so any difference, however small, counts as a change.
        return volume != this.lastVolume;
    }

    private float readVolume() {
        int volume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        int maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        // The calculator turns the current and maximum stream volume into a single value
        return (Float) CallDispatcher.obfuscate(125, calculator, new Object[]{volume, maxVolume});
    }

    private void notifyListener() {
        listener.onVolumeChanged(lastVolume);
    }

    public void start() {
        // The first value is read and sent before registering, so the listener gets an initial
        // value even if nothing changes later.
        this.lastVolume = readVolume();
        notifyListener();
        // Passing true also covers descendant URIs, so a change to any system setting triggers
        // onChange; isChanged then drops those that leave the volume as it was.
        context.getContentResolver().registerContentObserver(Settings.System.CONTENT_URI, true, this);
    }

    public void stop() {
        context.getContentResolver().unregisterContentObserver(this);
    }

    @Override
    public void onChange(boolean selfChange) {
        super.onChange(selfChange);

        float newVolume = readVolume();
        if (isChanged(newVolume)) {
            lastVolume = newVolume;
            notifyListener();
        }
    }
}
