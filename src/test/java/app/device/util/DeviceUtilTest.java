/*
 * Robolectric tests, run at xhdpi density, for the device and screen JSON helpers, the argument
 * checks, the logger and the call dispatcher. Several tests read a JSONObject's values by their
 * position in names(). They therefore rely on keys keeping the order in which they were put. Tests
 * that read the display register the host services before ScreenJson.init.
 */
package app.device.util;

import android.app.Application;
import android.os.Build;
import android.util.Log;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

import runtime.dispatch.CallDispatcher;
import runtime.strings.StringDecryptor;
import testing.HostServices;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "xhdpi")
public class DeviceUtilTest {

    /**
     * Builds a node that same() can compare on every field: a fixed size, a name and an ordered
     * string array.
     */
    private static JSONObject node(String name, List<String> strings) {
        JSONObject node = ScreenJson.createSizeJson(100, 20, 300, 40);
        ScreenJson.putName(node, name);
        ScreenJson.putStringArray(node, strings);
        return node;
    }

    @Test
    public void deviceInfoJsonHoldsNameVersionAndPlatform() throws Exception {
        JSONObject json = DeviceInfo.getDeviceInfoJson();
        assertEquals(3, json.length());
        // The first key holds the device name, which must start with Build.MANUFACTURER and end
        // with Build.MODEL; the second holds the SDK level as a string; the third holds the
        // platform name.
        String name = json.getString(json.names().getString(0));
        assertTrue(name.startsWith(Build.MANUFACTURER) && name.endsWith(Build.MODEL));
        assertEquals(Integer.toString(Build.VERSION.SDK_INT), json.getString(json.names().getString(1)));
        assertEquals(DeviceInfo.getPlatformName(), json.getString(json.names().getString(2)));
    }

    @Test
    public void sizeJsonIsInDpOfTheContextDensity() throws Exception {
        // At xhdpi the density is 2, so each pixel value is halved: 100, 20, 300 and 40 become 50,
        // 10, 150 and 20 dp.
        ScreenJson.init(RuntimeEnvironment.getApplication());
        JSONObject size = ScreenJson.createSizeJson(100, 20, 300, 40);
        JSONArray names = size.names();
        double[] values = new double[names.length()];
        for (int i = 0; i < values.length; i++) {
            values[i] = size.getDouble(names.getString(i));
        }
        assertTrue(Arrays.equals(new double[]{50, 10, 150, 20}, values));
    }

    @Test
    public void maxSizeIsTheDisplaySizeInDp() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Registered before init, as HostServices asks, so the services the library looks up by
        // name exist when init runs.
        HostServices.register(app);
        ScreenJson.init(app);
        JSONObject node = ScreenJson.createSizeJson(0, 0, 10, 10);
        // The third and fourth keys must now carry the screen width and height in dp, not the 5 dp
        // that 10 px gives at xhdpi. So putMaxSize writes over the size already there.
        ScreenJson.putMaxSize(node);
        JSONArray names = node.names();
        assertEquals(app.getResources().getConfiguration().screenWidthDp, node.getDouble(names.getString(2)), 0);
        assertEquals(app.getResources().getConfiguration().screenHeightDp, node.getDouble(names.getString(3)), 0);
    }

    @Test
    public void sameComparesSizesNameStringsAndChildren() {
        JSONObject first = node("ad", Arrays.asList("a", "b"));
        JSONObject second = node("ad", Arrays.asList("a", "b"));
        ScreenJson.appendToArray(first, node("child", Collections.emptyList()));
        ScreenJson.appendToArray(second, node("child", Collections.emptyList()));
        // Nodes with equal sizes, names, string arrays and children count as the same. Two nulls
        // match, but a node never matches null.
        assertTrue(ScreenJson.same(first, second));
        assertTrue(ScreenJson.same(null, null));
        assertFalse(ScreenJson.same(first, null));

        assertFalse(ScreenJson.same(first, node("other", Arrays.asList("a", "b"))));
        // String arrays are compared in order, so [a, b] and [b, a] differ.
        assertFalse(ScreenJson.same(node("ad", Arrays.asList("a", "b")), node("ad", Arrays.asList("b", "a"))));
        JSONObject otherChild = node("ad", Arrays.asList("a", "b"));
        ScreenJson.appendToArray(otherChild, node("other", Collections.emptyList()));
        // Children are compared too: a child with a different name is enough to make the nodes
        // differ.
        assertFalse(ScreenJson.same(first, otherChild));
        // A missing size reads as NaN, which never equals itself.
        assertFalse(ScreenJson.same(new JSONObject(), new JSONObject()));
    }

    @Test
    public void preconditionsRefuseBadValues() {
        // checkNotNull reports a null with an IllegalArgumentException whose message is exactly
        // the given name. checkMaxLength throws NullPointerException on a null value, and
        // checkNotEmpty refuses null with IllegalArgumentException.
        IllegalArgumentException refused = assertThrows(IllegalArgumentException.class,
                () -> Preconditions.checkNotNull(null, "view"));
        assertEquals("view", refused.getMessage());
        assertThrows(NullPointerException.class, () -> Preconditions.checkMaxLength(null, 1, "token"));
        assertThrows(IllegalArgumentException.class, () -> Preconditions.checkNotEmpty(null, "name"));
    }

    @Test
    public void loggerWritesOnlyMessagesWithAnException() {
        // Cleared so that only the messages logged below are counted.
        ShadowLog.clear();
        // Neither of these calls carries an exception, so neither is written. Only the call with a
        // Throwable reaches the log, at ERROR level, with that same Throwable attached.
        Logger.log("dropped");
        Logger.log("dropped", null);
        Exception failure = new Exception("bad json");
        Logger.log("kept", failure);

        // The tag is the hidden string exactly as decryptString returns it.
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag(
                StringDecryptor.decryptString("238c9dbb3d5bbf02280718161312b7ad"));
        assertEquals(1, logs.size());
        assertEquals(Log.ERROR, logs.get(0).type);
        assertEquals("kept", logs.get(0).msg);
        assertSame(failure, logs.get(0).throwable);
    }

    @Test
    public void dispatcherRefusesUnknownIds() {
        // Id 1 is not one the dispatcher knows, so the call throws IllegalArgumentException.
        assertThrows(IllegalArgumentException.class, () -> CallDispatcher.obfuscate(1, null, null));
    }
}
