/*
 * Singleton that tracks whether the device is locked by listening for three broadcast actions, and
 * pushes the unlocked flag to the WebViewBridge of every WebAdSession it gets through
 * CallDispatcher. init must run before start, because start registers the receiver on the stored
 * application context. start registers the receiver, marks monitoring active and pushes the
 * current state once. After that, setLocked pushes only on a real change while monitoring is
 * active. stop unregisters the receiver and resets the lock flag and the listener.
 */
package app.webview.bridge;

import android.app.KeyguardManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.annotation.NonNull;

import java.util.Collection;

import app.animation.view.WebAdSession;
import webview.payload.WebViewBridge;

import runtime.strings.StringDecryptor;
import runtime.dispatch.CallDispatcher;

/**
 * Monitors device screen lock (lock screen) state.
 */
public class ScreenLockMonitor {

    public static ScreenLockMonitor getInstance() {
        return sInstance;
    }

    /**
     * Created eagerly at class load, so getInstance never returns null, and the private
     * constructor keeps this the only instance.
     */
    private static ScreenLockMonitor sInstance = new ScreenLockMonitor();
    private ScreenLockMonitor() {
    }

    private ScreenStateListener listener;
    /**
     * Defaults to false, so the device counts as unlocked until the first lock broadcast arrives.
     */
    private boolean locked;
    private Context context;
    private boolean registered;
    private BroadcastReceiver screenReceiver;

    /**
     * Stores the application context used for the receiver.
     */
    public void init(@NonNull Context context) {
        // Keeping the application context stops the singleton from holding an activity; a null
        // argument throws here.
        this.context = context.getApplicationContext();
    }

    /**
     * Set a custom listener for lock state changes.
     */
    public void setListener(ScreenStateListener listener) {
        this.listener = listener;
    }

    /**
     * Start monitoring screen lock events.
     */
    public void start() {
        registerScreenReceiver();
        // This flag gates setLocked: state changes seen before start update locked but notify no
        // one.
        registered = true;
        notifyTargets();
    }

    /**
     * Stop monitoring and cleanup.
     */
    public void stop() {
        unregisterScreenReceiver();
        registered = false;
        // After a reset to unlocked, a later start reports unlocked until a new lock broadcast
        // arrives.
        locked = false;
        listener = null;
    }

    /**
     * @return true if the device is not locked.
     */
    public boolean isUnlocked() {
        return !locked;
    }

    final void setLocked(boolean locked) {
        // Repeated broadcasts of the same state stop here, so targets and listener hear only real
        // transitions.
        if (this.locked == locked) return;
        this.locked = locked;
        // The new state is still stored while not registered; only the notifications are skipped.
        if (!registered) return;

        notifyTargets();

        if (listener != null) {
            // The listener's argument is not read from the locked field; it is the result of
            // CallDispatcher code 226 on this monitor, cast to Boolean.
            listener.onLockStateChanged((Boolean) CallDispatcher.obfuscate(226, this, null));
        }
    }

    /**
     * Register the receiver for the lock-related broadcasts.
     */
    private void registerScreenReceiver() {
        screenReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if (intent == null) return;
                String action = intent.getAction();

                // The first action marks the device locked.
                if (StringDecryptor.decryptString("5c24cf092b868bbaf6c6afeb9409710926e7a5277fd7f14853c265df844147e3b1da5fe90074bec3fd657b0f7f190df2").equals(action)) {
                    setLocked(true);
                } else if (StringDecryptor.decryptString("5c24cf092b868bbaf6c6afeb94097109a0c2661a6489a0df7c18febe104cf5ec").equals(action)) {
                    // Only counts as unlocked once the keyguard no longer restricts input
                    KeyguardManager km = (KeyguardManager) context.getSystemService(StringDecryptor.decryptString("2c6855c825795dae5e5926edb07185e9"));
                    // If the keyguard service lookup returns null, the action is ignored and the
                    // state stays locked.
                    if (km != null && !km.inKeyguardRestrictedInputMode()) {
                        setLocked(false);
                    }
                } else if (StringDecryptor.decryptString("5c24cf092b868bbaf6c6afeb940971090d7a60309915a624a1cc1e341f7a2bb459de1a8a01ee941ed7ccb69e4eeb1b92").equals(action)) {
                    // The third action unlocks with no keyguard check, unlike the second.
                    setLocked(false);
                }
            }
        };

        // The filter lists the same three actions that onReceive compares against, so a change to
        // one list must be mirrored in the other.
        IntentFilter filter = new IntentFilter();
        filter.addAction(StringDecryptor.decryptString("5c24cf092b868bbaf6c6afeb9409710926e7a5277fd7f14853c265df844147e3b1da5fe90074bec3fd657b0f7f190df2"));
        filter.addAction(StringDecryptor.decryptString("5c24cf092b868bbaf6c6afeb94097109a0c2661a6489a0df7c18febe104cf5ec"));
        filter.addAction(StringDecryptor.decryptString("5c24cf092b868bbaf6c6afeb940971090d7a60309915a624a1cc1e341f7a2bb459de1a8a01ee941ed7ccb69e4eeb1b92"));
        context.registerReceiver(screenReceiver, filter);
    }

    /**
     * Unregister screen receiver.
     */
    private void unregisterScreenReceiver() {
        // These guards let stop run before start or twice; clearing the field turns a second call
        // into a no-op.
        if (context != null && screenReceiver != null) {
            context.unregisterReceiver(screenReceiver);
            screenReceiver = null;
        }
    }

    /**
     * Passes the unlocked state to the bridge of each session.
     */
    private void notifyTargets() {
        boolean unlocked = !locked;
        // The session collection comes from CallDispatcher code 228 applied to the result of code
        // 227, and each session is mapped to its bridge by code 229.
        for (WebAdSession session : (Collection<WebAdSession>) CallDispatcher.obfuscate(228, CallDispatcher.obfuscate(227, null, null), null)) {
            ((WebViewBridge) CallDispatcher.obfuscate(229, session, null)).notifyVisibility(unlocked);
        }
    }
}
