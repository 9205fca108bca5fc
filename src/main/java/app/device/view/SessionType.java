/*
 * DISPLAY or VIDEO; setSpec sends the enum's name to the page.
 */
package app.device.view;

/**
 * Kind of content a session tracks. DEFAULT is refused when a TransitionSpec is created.
 */
public enum SessionType {
    DEFAULT,
    DISPLAY,
    VIDEO
}
