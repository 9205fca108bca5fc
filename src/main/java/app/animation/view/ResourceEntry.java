/*
 * Immutable holder of one script URL, which ResourcesPayload injects into its WebView.
 */
package app.animation.view;

/**
 * One script resource of a RESOURCES config.
 */
public final class ResourceEntry {
    private final String url;

    public ResourceEntry(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }
}
