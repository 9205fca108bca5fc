/*
 * ValueProperty implements it by storing the value and reporting it onward.
 */
package app.device.volume;

/**
 * Hears each new volume value.
 */
public interface VolumeListener {
    void onVolumeChanged(float volume);
}
