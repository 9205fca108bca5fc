/*
 * Checks the argument rules of NamePair, of both WebAdConfig factories and of
 * TransitionSpec.create, where each failure must be a specific exception type.
 */
package app.animation.view;

import android.webkit.WebView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.device.view.SessionType;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class WebAdConfigTest {
    private static final String BASE_URL = "https://ads.test/";
    private final NamePair key = NamePair.of("partner", "1.0");
    /**
     * A real WebView under Robolectric, shared by the WEBVIEW-mode cases.
     */
    private final WebView webView = new WebView(RuntimeEnvironment.getApplication());

    @Test
    public void namePairRefusesEmptyOrNullValues() {
        // An empty first value and a null second value both give IllegalArgumentException.
        assertThrows(IllegalArgumentException.class, () -> NamePair.of("", "1.0"));
        assertThrows(IllegalArgumentException.class, () -> NamePair.of("partner", null));
    }

    @Test
    public void ofWebViewNeedsKeyAndWebView() {
        // A null token is accepted.
        WebAdConfig config = WebAdConfig.ofWebView(key, webView, null);
        assertEquals(SourceType.WEBVIEW, config.getMode());
        assertSame(webView, config.getWebView());
        // WEBVIEW mode has no base URL and an empty resource list, not a null one.
        assertNull(config.getBaseUrl());
        assertTrue(config.getResources().isEmpty());
        // A null key or WebView gives IllegalArgumentException, not NullPointerException.
        assertThrows(IllegalArgumentException.class, () -> WebAdConfig.ofWebView(null, webView, null));
        assertThrows(IllegalArgumentException.class, () -> WebAdConfig.ofWebView(key, null, null));
    }

    @Test
    public void ofResourcesCopiesItsEntries() {
        List<ResourceEntry> entries = new ArrayList<>();
        entries.add(new ResourceEntry("a.js"));
        WebAdConfig config = WebAdConfig.ofResources(key, BASE_URL, entries, null);
        // Added after construction, so the size of 1 below shows that the config copied the list.
        entries.add(new ResourceEntry("b.js"));
        assertEquals(SourceType.RESOURCES, config.getMode());
        assertEquals(1, config.getResources().size());
        // A missing base URL or resource list is refused the same way.
        assertThrows(IllegalArgumentException.class, () -> WebAdConfig.ofResources(key, null, entries, null));
        assertThrows(IllegalArgumentException.class, () -> WebAdConfig.ofResources(key, BASE_URL, null, null));
    }

    @Test
    public void tokenHoldsAtMost256Characters() {
        // 256 copies of t, the longest token accepted.
        String longest = String.join("", Collections.nCopies(256, "t"));
        assertEquals(longest, WebAdConfig.ofWebView(key, webView, longest).getToken());
        assertEquals(longest, WebAdConfig.ofResources(key, BASE_URL, Collections.emptyList(), longest).getToken());
        // 257 characters are refused by both factories.
        assertThrows(IllegalArgumentException.class, () -> WebAdConfig.ofWebView(key, webView, longest + "t"));
        assertThrows(IllegalArgumentException.class,
                () -> WebAdConfig.ofResources(key, BASE_URL, Collections.emptyList(), longest + "t"));
    }

    @Test
    public void transitionSpecRefusesTheDefaultType() {
        assertThrows(IllegalArgumentException.class, () -> TransitionSpec.create(SessionType.DEFAULT, true, false));
        // Null fails with NullPointerException, unlike the IllegalArgumentException for DEFAULT.
        assertThrows(NullPointerException.class, () -> TransitionSpec.create(null, true, false));
    }
}
