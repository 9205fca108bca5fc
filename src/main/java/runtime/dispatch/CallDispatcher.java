/*
 * Each integer ID maps to a single call, and the switch casts target and arguments to the types
 * that call needs. A mismatched type therefore fails with ClassCastException, and a null Integer
 * argument fails when it is unboxed. Many IDs share one case and so behave identically. Getters
 * such as SessionRegistry.getInstance ignore both target and args.
 */
package runtime.dispatch;

import android.webkit.WebView;

import org.json.JSONObject;

import app.animation.view.TransitionSpec;
import app.animation.view.WebAdConfig;
import app.animation.view.WebAdSdk;
import app.animation.view.WebAdSession;
import app.device.util.DeviceInfo;
import app.device.util.Logger;
import app.device.util.Preconditions;
import app.device.util.ScreenJson;
import app.device.volume.VolumeCalculator;
import app.webview.bridge.ScreenLockMonitor;
import app.webview.bridge.SessionRegistry;
import app.webview.bridge.ValueProperty;
import app.webview.bridge.WebViewScriptCaller;
import base.base.internal.internal.NullChecks;

/**
 * The project's numbered call table. Each ID runs one call on the target (null for a static call)
 * with the arguments and returns its result, boxed, or null for a void call. Exceptions of the
 * called method pass through.
 */
public final class CallDispatcher {

    private CallDispatcher() {
    }

    /**
     * args is indexed without a length check, so an array shorter than the call needs throws
     * ArrayIndexOutOfBoundsException.
     */
    public static Object obfuscate(int id, Object target, Object[] args) {
        switch (id) {
            case 125:
                // Both Integers unbox to int; with ValueProperty as target, 5 and 15 return a
                // boxed Float near 0.333.
                return ((VolumeCalculator) target).calculate((Integer) args[0], (Integer) args[1]);
            case 126: case 178: case 179: case 199:
                // Four IDs share this check, with the value in args[0] and the name in args[1].
                Preconditions.checkNotNull(args[0], (String) args[1]);
                return null;
            case 127: case 130: case 276:
                // Here the session arrives in args[0], not as the target.
                Preconditions.checkNotActive((WebAdSession) args[0]);
                return null;
            case 128:
                Preconditions.checkNoNextSibling((WebAdSession) args[0]);
                return null;
            case 129: case 201: case 203: case 206: case 207: case 229: case 277: case 278:
                // Eight IDs all return the session's controller; target must be a WebAdSession.
                return ((WebAdSession) target).getController();
            case 131:
                Preconditions.checkSessionsCleared((WebAdSession) args[0]);
                return null;
            case 132: case 134: case 275: case 281:
                // The boolean comes back boxed as a Boolean.
                return ((WebAdSession) target).isStarted();
            case 133:
                ((WebAdSession) target).start();
                return null;
            case 180:
                // args[1] is unboxed to an int before checkMaxLength runs.
                Preconditions.checkMaxLength((String) args[0], (Integer) args[1], (String) args[2]);
                return null;
            case 181: case 182:
                Preconditions.checkNotEmpty((String) args[0], (String) args[1]);
                return null;
            case 186:
                // Accessors on a WebAdConfig target; getMode returns a SourceType.
                return ((WebAdConfig) target).getMode();
            case 187:
                return ((WebAdConfig) target).getWebView();
            case 188:
                return ((WebAdConfig) target).getResources();
            case 189:
                return ((WebAdConfig) target).getBaseUrl();
            case 190: case 192: case 195: case 204: case 227:
                // Target and args are ignored, and all five IDs yield the same registry singleton.
                return SessionRegistry.getInstance();
            case 191:
                ((SessionRegistry) target).add((WebAdSession) args[0]);
                return null;
            case 193:
                // Returns the registry's read-only view, not a copy.
                return ((SessionRegistry) target).getSessions();
            case 194: case 200:
                // Two IDs share the session's getView.
                return ((WebAdSession) target).getView();
            case 196:
                ((SessionRegistry) target).markStarted((WebAdSession) args[0]);
                return null;
            case 197:
                // Static getter; target and args are ignored.
                return ValueProperty.getInstance();
            case 198:
                // The float value is returned boxed as a Float.
                return ((ValueProperty) target).getValue();
            case 202:
                ((WebAdSession) target).clearViewRefs();
                return null;
            case 205:
                ((SessionRegistry) target).remove((WebAdSession) args[0]);
                return null;
            case 208:
                return ((TransitionSpec) target).isVisibleToUser();
            case 209:
                return ((TransitionSpec) target).isHiddenFromUser();
            case 226:
                // Target must be a ScreenLockMonitor; the result is boxed.
                return ((ScreenLockMonitor) target).isUnlocked();
            case 228:
                // A read-only view of the started list.
                return ((SessionRegistry) target).getStartedSessions();
            case 230:
                // The one-argument log, unlike the two-argument form used by IDs 268 to 271.
                Logger.log((String) args[0]);
                return null;
            case 231:
                // The result of evaluate is returned as given.
                return ((WebViewScriptCaller) target).evaluate((WebView) args[0], (String) args[1]);
            case 262:
                // The static device queries take no target or arguments.
                return DeviceInfo.getDeviceName();
            case 263: case 265: case 267:
                // args[2] is passed as a plain Object, so a value of any type reaches putValue.
                ScreenJson.putValue((JSONObject) args[0], (String) args[1], args[2]);
                return null;
            case 264:
                return DeviceInfo.getOsVersion();
            case 266:
                return DeviceInfo.getPlatformName();
            case 268: case 269: case 270: case 271:
                // args[1] must be an Exception or null, or the cast fails.
                Logger.log((String) args[0], (Exception) args[1]);
                return null;
            case 272:
                // Returns the result of same on the two JSON objects, boxed.
                return ScreenJson.same((JSONObject) args[0], (JSONObject) args[1]);
            case 273:
                // A static flag, so the target is ignored.
                return WebAdSdk.isActivated();
            case 274:
                return ((WebAdSession) target).isFinished();
            case 279:
                return ((WebAdSession) target).isVisibleToUser();
            case 280:
                return ((WebAdSession) target).isHiddenFromUser();
            case 734: case 735: case 736: case 737: case 738: case 739: case 740: case 741:
            case 742: case 743: case 744: case 745: case 746: case 747: case 748: case 749:
            case 750: case 751: case 752: case 753: case 754: case 770: case 771: case 835:
            case 836: case 837: case 838: case 839: case 840: case 841:
                // Thirty IDs share the null-safe comparison; any args past index 1 are ignored.
                return NullChecks.areEqual(args[0], args[1]);
            case 755: case 768: case 769: case 828: case 829: case 830: case 831: case 832:
            case 833: case 834:
                // Ten IDs share this check, which throws NullPointerException with args[1] as its
                // message.
                NullChecks.ensureNotNull(args[0], (String) args[1]);
                return null;
            default:
                // Unknown IDs throw instead of returning null, because null is the normal result
                // of every void call.
                throw new IllegalArgumentException("Unknown call id " + id);
        }
    }
}
