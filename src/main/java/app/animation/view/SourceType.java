/*
 * Configs from ofWebView report WEBVIEW, and configs from ofResources report RESOURCES.
 */
package app.animation.view;

/**
 * Where a session's WebView comes from: the app's own, or one made from script resources.
 */
public enum SourceType {
    WEBVIEW,
    RESOURCES
}
