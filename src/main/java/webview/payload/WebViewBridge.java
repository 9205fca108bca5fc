/*
 * Base class holding a weak reference to a WebView plus two sibling controllers. Subclasses supply
 * the WebView in initialize. Every report method fetches the view through getWebView and hands it
 * to WebViewScriptCaller.
 */
package webview.payload;

import android.webkit.WebView;

import org.json.JSONObject;

import app.animation.view.SessionController;
import app.animation.view.TransitionSpec;
import app.animation.view.WebAdConfig;
import app.animation.view.WebAdSession;
import app.device.util.DeviceInfo;
import app.device.util.ScreenJson;
import app.view.ref.ViewRef;
import app.webview.bridge.WebViewScriptCaller;

/**
 * Reports a session's state to its page: each call runs one script in the WebView.
 */
public abstract class WebViewBridge {
    /**
     * Keys of the config JSON that reportNodeInfo builds.
     */
    private static final String KEY_FIRST = "keyFirst";
    private static final String KEY_SECOND = "keySecond";
    private static final String TOKEN = "token";

    /**
     * Starts as an empty reference, so getWebView returns null before initialize instead of
     * throwing.
     */
    private ViewRef viewRef = new ViewRef(null);
    /**
     * The sibling controllers are only stored and returned; nothing in this class reads them.
     */
    private SessionController nextSibling;
    private SessionController previousSibling;

    /**
     * Gets the WebView ready and hands it to setWebView.
     */
    public abstract void initialize();

    protected void setWebView(WebView webView) {
        // Replaces the reference rather than updating it, so an earlier clearView does not stop a
        // later setWebView.
        viewRef = new ViewRef(webView);
    }

    public WebView getWebView() {
        // Null before initialize, after clearView, or once the WebView has been collected; the
        // report methods pass that value on.
        return (WebView) viewRef.get();
    }

    public SessionController getNextSibling() {
        return nextSibling;
    }

    public void setNextSibling(SessionController nextSibling) {
        this.nextSibling = nextSibling;
    }

    public SessionController getPreviousSibling() {
        return previousSibling;
    }

    public void setPreviousSibling(SessionController previousSibling) {
        this.previousSibling = previousSibling;
    }

    public void setSpec(TransitionSpec spec) {
        // Sends the enum name, such as VIDEO; the session tests find it quoted in the newest
        // script.
        WebViewScriptCaller.getInstance().callWithSingle(getWebView(), spec.getType().name());
    }

    public void initDefaults() {
        WebViewScriptCaller.getInstance().callFunction(getWebView());
    }

    public void reportScale(float value) {
        WebViewScriptCaller.getInstance().callFunctionWithFloat(getWebView(), value);
    }

    /**
     * Sends the session id, the device JSON and a JSON of the config's key pair and token.
     */
    public void reportNodeInfo(WebAdSession session, WebAdConfig config) {
        JSONObject json = new JSONObject();
        ScreenJson.putValue(json, KEY_FIRST, config.getKey().getFirst());
        ScreenJson.putValue(json, KEY_SECOND, config.getKey().getSecond());
        ScreenJson.putValue(json, TOKEN, config.getToken());
        // Sends three parts: the session id, DeviceInfo's JSON, then the key-pair and token JSON;
        // a test sees keyFirst partner, keySecond 1.0 and token-1.
        WebViewScriptCaller.getInstance().callFunctionWithTwoJson(getWebView(), session.getId(),
                DeviceInfo.getDeviceInfoJson(), json);
    }

    public void notifyVisibility(boolean visible) {
        // String.valueOf turns true into the text true.
        WebViewScriptCaller.getInstance().callWithString(getWebView(), String.valueOf(visible));
    }

    public void stopLoading() {
        getWebView().stopLoading();
    }

    public void release() {
        WebViewScriptCaller.getInstance().callNoArgFunction(getWebView());
    }

    public void clearView() {
        // Only drops the reference without touching the WebView itself; getWebView returns null
        // afterwards.
        viewRef.clear();
    }
}
