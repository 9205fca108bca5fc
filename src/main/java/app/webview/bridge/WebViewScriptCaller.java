/*
 * Singleton that builds function-call scripts and loads them into a WebView through loadUrl. Most
 * public methods pick a decrypted function name and forward their arguments to
 * callFunctionWithArgs. That method writes a decrypted prefix, the name, an opening piece, the
 * arguments from appendArgs and a closing piece, then hands the text to executeScript.
 * executeScript runs loadUrl on the view's own handler thread when called from another thread.
 * evaluate loads a prefix plus the caller's text directly, and injectParams fills a template and
 * passes it to CallDispatcher.
 */
package app.webview.bridge;

import android.os.Handler;
import android.os.Looper;
import android.support.annotation.VisibleForTesting;
import android.text.TextUtils;
import android.webkit.WebView;

import org.json.JSONObject;

import runtime.strings.StringDecryptor;
import runtime.dispatch.CallDispatcher;

/**
 * WebViewScriptCaller - Builds function calls and loads them into a WebView.
 * Null arguments become empty strings; string arguments are wrapped in quotes.
 */
public class WebViewScriptCaller {

    /**
     * Created eagerly, so getInstance never returns null.
     */
    private static WebViewScriptCaller sInstance = new WebViewScriptCaller();

    private WebViewScriptCaller() {
    }

    public static WebViewScriptCaller getInstance() {
        return sInstance;
    }

    @VisibleForTesting
    void callFunctionWithArgs(WebView view, String functionName, Object... args) {
        // With a null view, a decrypted message plus the function name goes to CallDispatcher code
        // 230 and no script is built.
        if (view == null) {
            CallDispatcher.obfuscate(230, null, new Object[]{StringDecryptor.decryptString("178f606a42154575cdf1dab7b96087b846998a56ba256a3e3e55b1d15c59da50") + functionName});
            return;
        }

        // 128 is only the initial capacity; the builder grows for longer scripts.
        StringBuilder script = new StringBuilder(128);
        script.append(StringDecryptor.decryptString("f8a2d5a32c95cf06c4e0bbbe47940de671f65385fe597548e3f2364b7ab7c1329b253d12e65314e69c4eb176c11e34c2bb8d66d8a249688e181b5994d675a184"));
        script.append(functionName);
        script.append(StringDecryptor.decryptString("a077cd522b827eb9fb11b8686f5dc2ed"));

        // With no arguments appendArgs writes nothing, so the script is just prefix, name, opening
        // piece and closing piece.
        appendArgs(script, args);

        script.append(StringDecryptor.decryptString("a80ec5e5b4fa24887aca1158cce9d520"));

        executeScript(view, script);
    }

    /**
     * Loads the script on the view's handler thread when called from another thread.
     */
    @VisibleForTesting
    void executeScript(final WebView view, StringBuilder script) {
        final String scriptStr = script.toString();
        Handler handler = view.getHandler();
        // View.getHandler returns null when the view is not attached, and then loadUrl runs on the
        // calling thread; it also runs directly when already on the view's looper.
        if (handler != null && Looper.myLooper() != handler.getLooper()) {
            // The runnable captures the finished string, so later changes to the builder do not
            // reach the posted load.
            handler.post(new Runnable() {
                @Override
                public void run() {
                    view.loadUrl(scriptStr);
                }
            });
        } else {
            view.loadUrl(scriptStr);
        }
    }

    public void callFunction(WebView view) {
        callFunctionWithArgs(view, StringDecryptor.decryptString("c9700cf1198b2a5ec1de86f18d55a285"));
    }

    public void callNoArgFunction(WebView view) {
        callFunctionWithArgs(view, StringDecryptor.decryptString("876f58880f121e1cf2fbee2f3a17f3c132e17a75ba47dc44179ff41b87ed36c0"));
    }

    public void callFunctionWithJson(WebView view, String json, JSONObject jsonObject) {
        // A null jsonObject is left out rather than passed, so the call gets one argument instead
        // of an empty string as its second.
        if (jsonObject != null) {
            callFunctionWithArgs(view, StringDecryptor.decryptString("cd499a0803fab3d0677fa5fac6652643538e3dd2c6586c7c968e8541980ae33a"), json, jsonObject);
        } else {
            callFunctionWithArgs(view, StringDecryptor.decryptString("cd499a0803fab3d0677fa5fac6652643538e3dd2c6586c7c968e8541980ae33a"), json);
        }
    }

    public void callFunctionWithFloat(WebView view, float value) {
        // The float is boxed and appended through its toString, so 0.5f is written as 0.5.
        callFunctionWithArgs(view, StringDecryptor.decryptString("37384e410d92d458cf16af36b695d313"), value);
    }

    public void callFunctionWithTwoJson(WebView view, String json1, JSONObject jsonObject1, JSONObject jsonObject2) {
        // Null JSON objects here are written as empty string literals by appendArgs.
        callFunctionWithArgs(view, StringDecryptor.decryptString("fec12c0bb1c02e98d6e2975f35f4e10d"), json1, jsonObject1, jsonObject2);
    }

    /**
     * Appends the arguments with a separator after each and drops the last separator.
     * Strings that begin with the marker prefix are appended without quotes.
     */
    @VisibleForTesting
    void appendArgs(StringBuilder script, Object[] args) {
        if (args != null && args.length > 0) {
            for (Object arg : args) {
                // Example: the arguments null, "a b" and 3 are written as an empty string literal,
                // a quoted "a b" and the bare 3, each followed by the decrypted separator.
                if (arg == null) {
                    script.append('"');
                    script.append('"');
                } else if (arg instanceof String) {
                    String argStr = arg.toString();
                    if (argStr.startsWith(StringDecryptor.decryptString("b97ceb54bb5022590c32716545d97f13"))) {
                        script.append(argStr);
                    } else {
                        // JSONObject.quote escapes quotes, backslashes and control characters and
                        // adds the surrounding double quotes, so the text stays one string
                        // literal.
                        script.append(JSONObject.quote(argStr));
                    }
                } else {
                    // Other objects use toString, so a JSONObject is written as its JSON text and
                    // a number as its decimal form.
                    script.append(arg);
                }
                script.append(StringDecryptor.decryptString("0e10a537149999ccf232ac21c4856271"));
            }
            // Exactly one character is trimmed, so the separator appended above must stay one
            // character long or part of it remains.
            script.setLength(script.length() - 1);
        }
    }

    public boolean evaluate(WebView webview, String functionCall) {
        // Returns false for a null view or an empty or null call; true only means loadUrl was
        // called, and here it is called on the current thread without a handler check.
        if (webview == null || TextUtils.isEmpty(functionCall)) return false;
        webview.loadUrl(StringDecryptor.decryptString("f4cc3fe6a90b263a6ba38d3e47b6a30a") + functionCall);
        return true;
    }

    public void callWithJson(WebView view, JSONObject jsonObject) {
        // A null jsonObject is written as an empty string literal.
        callFunctionWithArgs(view, StringDecryptor.decryptString("c830dc08348e667fb3cc3e5617d6d6a5"), jsonObject);
    }

    public void callWithSingle(WebView view, String value) {
        callFunctionWithArgs(view, StringDecryptor.decryptString("84526344e1709651192a6dc05968ca09"), value);
    }

    public void callWithString(WebView view, String value) {
        callFunctionWithArgs(view, StringDecryptor.decryptString("e6309bb91d3a42586bc6aebc324b9985a5daa119649717d3be013d258eb4e7a2"), value);
    }

    /**
     * Puts the value into the template in place of its placeholder and dispatches it for the view.
     */
    public void injectParams(WebView view, String script) {
        if (script != null) {
            // String.replace substitutes every occurrence of the placeholder, and the result is
            // passed with the view to CallDispatcher code 231 on this caller; a null script does
            // nothing.
            CallDispatcher.obfuscate(231, this, new Object[]{view, StringDecryptor.decryptString("32fd245c5ee1285750136bea138f5974260143c806484c28b2cd72472c335f4c0f5f23fc2d57ba3ab82d90074a3f749f9cab82dd9a41d9aac38ad037e00cb81e171147716fd1a8209389068dc35554d372c06e96ed57c7abc389107a6b8bce5a936d319f5f1cedcc8660d1a7f0aacafad5164b36c9b6afaac2a6c657aef2689a9efab5f0714e5d5c69c32e6dd88ac798bb32d1fb7aad880ea7e1e92228fff08e048ab8ac21c316d9e19d3294b5109b6e").replace(StringDecryptor.decryptString("d6b64751d74ff78045de4b66241d13a1"), script)});
        }
    }
}
