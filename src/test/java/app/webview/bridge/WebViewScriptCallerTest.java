/*
 * Tests the singleton that turns calls into scripts and loads them into a WebView, with
 * RecordingWebViewShadow recording each loaded string. The caller is shared across tests, but each
 * test gets a new WebView, so every recorded list starts empty.
 */
package app.webview.bridge;

import android.webkit.WebView;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import runtime.strings.StringDecryptor;
import testing.RecordingWebViewShadow;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = RecordingWebViewShadow.class)
public class WebViewScriptCallerTest {
    /**
     * Hidden prefix that evaluate and injectParams put before a script.
     */
    private static final String EVALUATE = StringDecryptor.decryptString("f4cc3fe6a90b263a6ba38d3e47b6a30a");
    private final WebViewScriptCaller caller = WebViewScriptCaller.getInstance();
    private final WebView webView = new WebView(RuntimeEnvironment.getApplication());

    private String last() {
        return RecordingWebViewShadow.loaded(webView).get(RecordingWebViewShadow.loaded(webView).size() - 1);
    }

    @Test
    public void argumentsAreQuotedExceptRawScriptAndDropTheLastSeparator() throws Exception {
        String separator = StringDecryptor.decryptString("0e10a537149999ccf232ac21c4856271");
        String raw = StringDecryptor.decryptString("b97ceb54bb5022590c32716545d97f13") + "f()";
        StringBuilder script = new StringBuilder();
        // A null becomes an empty quoted string, and text is quoted with its inner quotes escaped.
        // A string that starts with the hidden raw prefix goes in unchanged, and numbers and JSON
        // use their text forms. Each value is followed by a separator, except the last.
        caller.appendArgs(script, new Object[]{null, "say \"hi\"", raw, 1.5f, new JSONObject().put("k", 1)});
        String expected = "\"\"" + separator + "\"say \\\"hi\\\"\"" + separator + raw + separator + "1.5" + separator
                + "{\"k\":1}" + separator;
        assertEquals(expected.substring(0, expected.length() - 1), script.toString());

        // With no arguments nothing is appended, not even a separator.
        StringBuilder empty = new StringBuilder("x");
        caller.appendArgs(empty, new Object[0]);
        assertEquals("x", empty.toString());
    }

    @Test
    public void callsLoadIntoTheViewAndAreDroppedWithoutOne() throws Exception {
        // With a null view the call loads nothing.
        caller.callWithString(null, "lost");
        // A null JSON object still produces a call, only without an object in it.
        caller.callFunctionWithJson(webView, "id", null);
        assertFalse(last().contains("{"));
        caller.callFunctionWithJson(webView, "id", new JSONObject().put("k", 1));
        assertTrue(last().contains("\"id\""));
        assertTrue(last().contains("{\"k\":1}"));
        // Only the two calls given this view were loaded into it.
        assertEquals(2, RecordingWebViewShadow.loaded(webView).size());
    }

    @Test
    public void evaluateNeedsAViewAndACall() {
        // evaluate returns false without loading anything when the view is null or the script is
        // empty. Otherwise it loads the prefix followed by the script and returns true.
        assertFalse(caller.evaluate(null, "f()"));
        assertFalse(caller.evaluate(webView, ""));
        assertTrue(caller.evaluate(webView, "f()"));
        assertEquals(EVALUATE + "f()", last());
    }

    @Test
    public void injectParamsEvaluatesTheTemplateForAScript() {
        // A null script name loads nothing.
        caller.injectParams(webView, null);
        assertTrue(RecordingWebViewShadow.loaded(webView).isEmpty());
        caller.injectParams(webView, "a.js");
        assertTrue(last().startsWith(EVALUATE));
    }
}
