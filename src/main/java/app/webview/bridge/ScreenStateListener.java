/*
 * Single-method callback that receives the new lock state as a boolean.
 */
package app.webview.bridge;

/**
 * Set by the app through ScreenLockMonitor.setListener to hear lock state changes.
 */
public interface ScreenStateListener {
    void onLockStateChanged(boolean unlocked);
}
