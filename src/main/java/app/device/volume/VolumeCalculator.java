/*
 * ValueProperty implements it as volume divided by maximum volume.
 */
package app.device.volume;

/**
 * Turns a stream volume and its maximum into one value.
 */
public interface VolumeCalculator {
    float calculate(int volume, int maxVolume);
}
