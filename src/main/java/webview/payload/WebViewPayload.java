/*
 * Holds the app's WebView strongly and hands it to the bridge's weak reference in initialize.
 */
package webview.payload;

import android.webkit.WebView;

/**
 * Bridge over the app's own WebView.
 */
public class WebViewPayload extends WebViewBridge {
    private final WebView webView;

    public WebViewPayload(WebView webView) {
        this.webView = webView;
    }

    @Override
    public void initialize() {
        setWebView(webView);
    }
}
