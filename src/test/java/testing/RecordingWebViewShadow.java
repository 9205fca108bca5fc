/*
 * A Robolectric WebView shadow that keeps, for each WebView, every string it loads and how many
 * times loading was stopped, so tests can inspect what the library sent.
 */
package testing;

import android.webkit.WebView;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowWebView;

/**
 * Keeps every URL and script a WebView loads, in order, and counts stopLoading calls.
 */
@Implements(WebView.class)
public class RecordingWebViewShadow extends ShadowWebView {
    private final List<String> loaded = new ArrayList<>();
    private int stops;

    @Implementation
    @Override
    protected void loadUrl(String url) {
        loaded.add(url);
        // Delegates after recording, so ShadowWebView's own tracking still sees the URL.
        super.loadUrl(url);
    }

    @Implementation
    protected void stopLoading() {
        // Only counts; the stop is not passed on to ShadowWebView.
        stops++;
    }

    public static List<String> loaded(WebView webView) {
        // Returns the live list, so a caller holding it sees later loads. The cast fails unless
        // this shadow is installed for the test.
        return ((RecordingWebViewShadow) Shadow.extract(webView)).loaded;
    }

    public static int stops(WebView webView) {
        return ((RecordingWebViewShadow) Shadow.extract(webView)).stops;
    }
}
