/*
 * WeakReference subclass; WebViewBridge reaches its WebView through one, which starts out empty.
 */
package app.view.ref;

import android.view.View;

import java.lang.ref.WeakReference;

/**
 * Weak reference to a view, so a session never keeps a view alive.
 */
public class ViewRef extends WeakReference<View> {

    public ViewRef(View view) {
        super(view);
    }
}
