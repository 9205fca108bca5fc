/*
 * Immutable width and height pair in dp, held in public final fields.
 */
package app.device.util;

/**
 * Width and height in dp.
 */
public final class Size {
    public final float width;
    public final float height;

    public Size(float width, float height) {
        this.width = width;
        this.height = height;
    }
}
