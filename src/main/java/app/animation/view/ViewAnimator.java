/*
 * Abstract session API whose one factory checks activation, then returns a WebAdSession built from
 * the spec and config.
 */
package app.animation.view;

import android.view.View;

import app.device.util.Preconditions;

/**
 * A session as the app sees it. createSession is the one way to make one.
 */
public abstract class ViewAnimator {

    /**
     * Refused with IllegalStateException until WebAdSdk.activate has run.
     */
    public static ViewAnimator createSession(TransitionSpec spec, WebAdConfig config) {
        // The check runs before construction, so a refused call leaves nothing in SessionRegistry.
        Preconditions.checkInitialized();
        return new WebAdSession(spec, config);
    }

    public abstract void start();

    public abstract void registerView(View view);

    public abstract void close();

    public abstract void addView(View view);
}
