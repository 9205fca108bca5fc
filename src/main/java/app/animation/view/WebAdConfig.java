/*
 * Immutable settings for a WebAdSession: a NamePair key, an optional token, and one of two content
 * sources, either a WebView or a base URL with resource entries. Each factory checks its arguments
 * and then calls the private constructor. The constructor sets the mode from whether a resource
 * list was passed. WebAdSession reads that mode to decide which bridge to build, so only the
 * fields that match the mode hold values.
 */
package app.animation.view;

import android.webkit.WebView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.device.util.Preconditions;
import runtime.strings.StringDecryptor;
import runtime.dispatch.CallDispatcher;

/**
 * Configuration holding a key, an optional token and either a WebView or a list of resources with a base URL.
 */
public final class WebAdConfig {
    private final NamePair key;
    private final WebView webView;
    private final String baseUrl;
    /**
     * The list is always a fresh ArrayList filled by addAll in the constructor, so later changes
     * to the caller's list do not reach this config.
     */
    private final List resources = new ArrayList();
    private final SourceType mode;
    private final String token;

    private WebAdConfig(NamePair key, WebView webView, String baseUrl, List<ResourceEntry> resources, String token) {
        this.key = key;
        this.webView = webView;
        this.baseUrl = baseUrl;
        // A null list selects WEBVIEW. ofWebView always passes null, and ofResources never does
        // because it rejects a null list before this point.
        if (resources != null) {
            this.resources.addAll(resources);
            this.mode = SourceType.RESOURCES;
        } else {
            this.mode = SourceType.WEBVIEW;
        }
        this.token = token;
    }

    public static WebAdConfig ofWebView(NamePair key, WebView webView, String token) {
        CallDispatcher.obfuscate(178, null,
                new Object[]{key, StringDecryptor.decryptString("13da0bf1d01ebd0367b1cabbce415676")});
        CallDispatcher.obfuscate(179, null, new Object[]{webView, StringDecryptor.decryptString("85d1dd361e145f709db9c1f9c7491b29")});
        // A null token skips this step; a non-null token is passed with the limit 256, the same
        // limit ofResources gives checkMaxLength.
        if (token != null) {
            CallDispatcher.obfuscate(180, null, new Object[]{token, 256,
                    StringDecryptor.decryptString("bf8c3c53d84574cdbdeac72b58f94e32d24d8c6341d81a996503655b281235540adb96d7987e5649ca74e083e649df5651547ca59b3962b18bc4df8fa51ebb42")});
        }
        // In WEBVIEW mode the base URL and the resource list stay empty, so getBaseUrl returns
        // null and getResources returns an empty list.
        return new WebAdConfig(key, webView, null, null, token);
    }

    /**
     * The key, base URL and resource list must be non-null, while the token may be null. The
     * WebView stays null in this mode.
     */
    public static WebAdConfig ofResources(NamePair key, String baseUrl, List<ResourceEntry> resources, String token) {
        Preconditions.checkNotNull(key,
                StringDecryptor.decryptString("13da0bf1d01ebd0367b1cabbce415676"));
        Preconditions.checkNotNull(baseUrl,
                StringDecryptor.decryptString("e9ca1815bd0d78c95eced3b670bee421ce21ddc788feca21d4e8e2e6cc658054"));
        Preconditions.checkNotNull(resources,
                StringDecryptor.decryptString("f860003927310a7f1c3063a28e328a5bca2b764ae4761446666e7b578595bab9f4508502658c9005199fb2c1bb541b28"));
        if (token != null)
            Preconditions.checkMaxLength(token, 256, StringDecryptor.decryptString("bf8c3c53d84574cdbdeac72b58f94e32d24d8c6341d81a996503655b281235540adb96d7987e5649ca74e083e649df5651547ca59b3962b18bc4df8fa51ebb42"));


        return new WebAdConfig(key, null, baseUrl, resources, token);
    }

    public NamePair getKey() {
        return key;
    }

    public List<ResourceEntry> getResources() {
        // Returns a read-only view of the internal list, so it reflects the stored entries but
        // throws if a caller tries to change it.
        return Collections.unmodifiableList(resources);
    }

    public WebView getWebView() {
        return webView;
    }

    public String getToken() {
        return token;
    }

    public String getBaseUrl() {
        return baseUrl;
    }

    public SourceType getMode() {
        return mode;
    }
}
