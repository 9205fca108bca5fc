/*
 * Tracks one ad session: a main view held through a ViewRef, a list of further ViewRefs, and a
 * WebViewBridge chosen by the config's mode. The constructor builds and initializes the bridge,
 * passes this session to a CallDispatcher step, and then hands the spec to the bridge. start,
 * registerView, addView and close then drive it. started and finished only change from false to
 * true, and most mutators return early once finished is set. close releases the bridge and sets it
 * to null, so getController returns null after close.
 */
package app.animation.view;

import android.view.View;
import android.webkit.WebView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.UUID;

import app.view.ref.ViewRef;
import runtime.strings.StringDecryptor;
import runtime.dispatch.CallDispatcher;
import webview.payload.ResourcesPayload;
import webview.payload.WebViewBridge;
import webview.payload.WebViewPayload;

/**
 * Session that tracks a main view, a list of further views and a bridge created from its configuration.
 */
public class WebAdSession extends ViewAnimator {
    private final TransitionSpec spec;
    private final WebAdConfig config;
    private final List viewRefs = new ArrayList();
    private boolean started = false;
    private boolean finished = false;
    private ViewRef viewRef;
    private WebViewBridge bridge;
    private boolean finishRequested = false;
    private String id;

    WebAdSession(TransitionSpec spec, WebAdConfig config) {
        this.spec = spec;
        this.config = config;
        // A random UUID string gives each session its own id.
        this.id = UUID.randomUUID().toString();
        // viewRef starts as a ViewRef to null, so getView and close can use it before any view is
        // registered.
        setView(null);
        // WEBVIEW wraps the config's WebView; any other mode builds a ResourcesPayload from two
        // further config values.
        if (CallDispatcher.obfuscate(186, config, null) == SourceType.WEBVIEW) {
            bridge = new WebViewPayload((WebView) CallDispatcher.obfuscate(187, config, null));
        } else {
            bridge = new ResourcesPayload((List) CallDispatcher.obfuscate(188, config, null),
                    (String) CallDispatcher.obfuscate(189, config, null));
        }

        // The bridge is initialized before this session is passed to the dispatched call and
        // before it receives the spec.
        bridge.initialize();
        CallDispatcher.obfuscate(191, CallDispatcher.obfuscate(190, null, null),
                new Object[]{this});
        bridge.setSpec(spec);
    }

    /**
     * Linear search by identity (==), not equals. It returns the first ref whose target is the
     * given view, or null if none matches.
     */
    private ViewRef findViewRef(View view) {
        Iterator it = viewRefs.iterator();
        while (it.hasNext()) {
            ViewRef ref = (ViewRef) it.next();
            if (ref.get() == view) {
                return ref;
            }
        }
        return null;
    }

    private void checkNotFinished() {
        // Only finish sets this flag, so a second call to finish throws here before stopLoading is
        // reached again.
        if (finishRequested) {
            throw new IllegalStateException(StringDecryptor.decryptString("6dddafb2fcf3d725a04f796eac702566871e587f4c463ae31588155ff83a1f8587e80703b9df0d996a5b03af5050be71"));
        }
    }

    private void checkViewNotNull(View view) {
        if (view == null) {
            throw new IllegalArgumentException(StringDecryptor.decryptString("6e7d14fec335b8bc5a193b914567dbebf69e115e15cc88333016169585e5fe87"));
        }
    }

    // Other sessions that hold the same main view lose their reference to it
    private void clearOtherSessions(View view) {
        Collection sessionsCollection = (Collection) CallDispatcher.obfuscate(193,
                CallDispatcher.obfuscate(192, null, null), null);
        // A null or empty collection skips the loop, so nothing is cleared.
        if (sessionsCollection != null && sessionsCollection.size() > 0) {
            Iterator it = sessionsCollection.iterator();
            while (it.hasNext()) {
                // Each element is cast to WebAdSession, so any other element type in the
                // collection would throw ClassCastException.
                WebAdSession other = (WebAdSession) it.next();
                if (other != this && CallDispatcher.obfuscate(194, other, null) == view) {
                    other.viewRef.clear();
                }
            }
        }
    }

    private void setView(View view) {
        this.viewRef = new ViewRef(view);
    }

    @Override
    public void start() {
        // Repeated calls do nothing, because started is never reset, and so do calls after close.
        if (started || finished) {
            return;
        }
        // started is set before the dispatched steps run, so a later call returns at the check
        // above even if one of those steps throws.
        started = true;
        CallDispatcher.obfuscate(196, CallDispatcher.obfuscate(195, null, null),
                new Object[]{this});
        // The scale is read through CallDispatcher and unboxed to a float. It goes to the bridge
        // before the node info built from this session and its config.
        float scale = (Float) CallDispatcher.obfuscate(198,
                CallDispatcher.obfuscate(197, null, null), null);
        bridge.reportScale(scale);
        bridge.reportNodeInfo(this, config);
    }

    @Override
    public void registerView(View view) {
        if (finished) {
            return;
        }
        CallDispatcher.obfuscate(199, null, new Object[]{view, StringDecryptor.decryptString("3f394c8a81bfb9276a88c34f59c50cd7")});
        // Registering the view already held does nothing, so initDefaults and the clearing of
        // other sessions run only when the main view changes.
        if (CallDispatcher.obfuscate(200, this, null) == view) {
            return;
        }
        setView(view);
        ((WebViewBridge) CallDispatcher.obfuscate(201, this, null)).initDefaults();
        clearOtherSessions(view);
    }

    @Override
    public void close() {
        if (finished) {
            return;
        }
        viewRef.clear();
        CallDispatcher.obfuscate(202, this, null);
        // Once this is set, start, registerView, addView, clearViewRefs and close all return
        // early.
        finished = true;
        ((WebViewBridge) CallDispatcher.obfuscate(203, this, null)).release();
        CallDispatcher.obfuscate(205, CallDispatcher.obfuscate(204, null, null),
                new Object[]{this});
        ((WebViewBridge) CallDispatcher.obfuscate(206, this, null)).clearView();
        // After this line getController returns null, so callers must not use the bridge once the
        // session is closed.
        bridge = null;
    }

    @Override
    public void addView(View view) {
        if (finished) {
            return;
        }
        // A null view throws IllegalArgumentException before the duplicate check runs.
        checkViewNotNull(view);
        // Views are compared by identity, so adding the same view twice keeps a single ref.
        if (findViewRef(view) == null) {
            viewRefs.add(new ViewRef(view));
        }
    }

    public void clearViewRefs() {
        if (finished) {
            return;
        }
        viewRefs.clear();
    }

    public List<ViewRef> getViewRefs() {
        // Returns the live list, not a copy, so callers see later additions and can change the
        // session's refs.
        return viewRefs;
    }

    /**
     * Package-private; SessionController.start calls it. The flag is set only after stopLoading
     * returns, so if stopLoading throws, a later finish is still allowed.
     */
    void finish() {
        checkNotFinished();
        ((WebViewBridge) CallDispatcher.obfuscate(207, this, null)).stopLoading();
        finishRequested = true;
    }

    public WebViewBridge getController() {
        return bridge;
    }

    public String getId() {
        return id;
    }

    public View getView() {
        return viewRef.get();
    }

    public boolean isActive() {
        // For example, before start both flags are false and this returns false; after start it
        // returns true; after close it returns false again.
        return started && !finished;
    }

    public boolean isStarted() {
        return started;
    }

    public boolean isFinished() {
        return finished;
    }

    public boolean isVisibleToUser() {
        return (Boolean) CallDispatcher.obfuscate(208, spec, null);
    }

    public boolean isHiddenFromUser() {
        return (Boolean) CallDispatcher.obfuscate(209, spec, null);
    }
}
