/*
 * Bridge that builds its own JavaScript-enabled WebView, loads the base URL, then injects each
 * resource's script in list order.
 */
package webview.payload;

import android.webkit.WebView;

import java.util.List;

import app.animation.view.ResourceEntry;
import app.animation.view.WebAdSdk;
import app.webview.bridge.WebViewScriptCaller;

/**
 * Bridge over a WebView of its own, which loads the base URL and one script per resource.
 */
public class ResourcesPayload extends WebViewBridge {
    /**
     * Iterated in order by initialize; an empty list loads only the base URL.
     */
    private final List<ResourceEntry> resources;
    private final String baseUrl;
    /**
     * Kept here as well, since the bridge itself holds its WebView only weakly.
     */
    private WebView webView;

    public ResourcesPayload(List<ResourceEntry> resources, String baseUrl) {
        this.resources = resources;
        this.baseUrl = baseUrl;
    }

    @Override
    public void initialize() {
        // Needs WebAdSdk.activate to have run first, or the context is null.
        webView = new WebView(WebAdSdk.getContext());
        webView.getSettings().setJavaScriptEnabled(true);
        // Registered before loading, so getWebView already returns this view.
        setWebView(webView);
        webView.loadUrl(baseUrl);
        for (ResourceEntry entry : resources) {
            // One injection per entry, after loadUrl; two entries make three loads, as the session
            // test checks.
            WebViewScriptCaller.getInstance().injectParams(webView, entry.getUrl());
        }
    }
}
