/*
 * Builds and compares JSON trees of rectangles measured in density-independent pixels.
 * createSizeJson makes a node with four position and size values, the put methods add a name, a
 * value or a string list, and appendToArray hangs child nodes under one fixed key. putMaxSize
 * overwrites a node's width and height with the real display size, or with the extent of its
 * children on devices below API 17. init should run first so density and the WindowManager come
 * from the app context; same compares two trees field by field.
 */
package app.device.util;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Point;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.WindowManager;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import runtime.strings.StringDecryptor;
import runtime.dispatch.CallDispatcher;

public class ScreenJson {
    private static String [] keysA;
    private static String [] keysB;
    private static String [] keysC;
    private static String [] keysD;

    /**
     * The same four keys createSizeJson writes, in the same order; sameSizes iterates over them.
     */
    private static String [] sizeKeys = {
            StringDecryptor.decryptString("f04d7e032090a2cfb79f97ba2732eee9"),
            StringDecryptor.decryptString("7c5bf23ef3421d71232e7d0416b7cbf1"),
            StringDecryptor.decryptString("bad173cb3993b58ccb1fb018c50e3c41"),
            StringDecryptor.decryptString("aa322aa0b4e0ff6dbb8a737217457c8f") };
    /**
     * Defaults to the system display density so toDp works before init; init overwrites it from
     * the given context.
     */
    static float density = Resources.getSystem().getDisplayMetrics().density;
    static float sizeA;
    static float sizeB;
    static float sizeC;
    static float sizeD;

    private static WindowManager windowManager = null;
    private static WindowManager windowManagerB = null;
    private static WindowManager windowManagerC = null;

    // Converts pixels to density-independent pixels.
    static float toDp(int pixels) {
        // Float division keeps fractions: at density 2.0, 301 pixels becomes 150.5 dp.
        return pixels/density;
    }

    /**
     * A null context keeps the default density and leaves windowManager null, and then computeSize
     * reports width and height 0 on API 17 and above.
     */
    public static void init(Context context) {
        if (context != null) {
            density = context.getResources().getDisplayMetrics().density;
            windowManager = (WindowManager)context.getSystemService(StringDecryptor.decryptString("e8cf828196c6ff907df9f88be151c991"));
        }
    }

    /**
     * At density 2, left 100, top 40, width 600, height 200 become 50, 20, 300, 100. On a
     * JSONException the error goes to a dispatched call and the possibly partial object is still
     * returned.
     */
    public static JSONObject createSizeJson(int left, int top,
                                            int width, int height) {
        JSONObject rect = new JSONObject();
        try {
            rect.put(StringDecryptor.decryptString("f04d7e032090a2cfb79f97ba2732eee9"), toDp(left));
            rect.put(StringDecryptor.decryptString("7c5bf23ef3421d71232e7d0416b7cbf1"), toDp(top));
            rect.put(StringDecryptor.decryptString("bad173cb3993b58ccb1fb018c50e3c41"), toDp(width));
            rect.put(StringDecryptor.decryptString("aa322aa0b4e0ff6dbb8a737217457c8f"), toDp(height));
        } catch (JSONException ex) {
            CallDispatcher.obfuscate(268, null, new Object[] {StringDecryptor.decryptString("618b7398d2540ec431c5068c6029fad99ec01940cc55dccede8140d150120de443246d7356eeb85b5df013395089b1b0"), ex});
        }
        return rect;
    }

    /**
     * Only width and height are replaced; left, top and all other keys stay as they were.
     */
    public static void putMaxSize(JSONObject containerStructure) {
        Size containerSize = computeSize(containerStructure);
        try {
            containerStructure.put(StringDecryptor.decryptString("bad173cb3993b58ccb1fb018c50e3c41"), containerSize.width);
            containerStructure.put(StringDecryptor.decryptString("aa322aa0b4e0ff6dbb8a737217457c8f"), containerSize.height);
        } catch (JSONException ex) {
            ex.printStackTrace();
        }
    }

    /**
     * With org.json, putting a null name removes the key instead of storing null.
     */
    public static void putName(JSONObject json, String name) {
        try {
            json.put(StringDecryptor.decryptString("43b5156f8ff125991114db73843c2760"), name);
        } catch (JSONException ex) {
            CallDispatcher.obfuscate(269, null, new Object[] {StringDecryptor.decryptString("9a3f7cd357315990c0103d8ff102fb38b7da9119aa20333f31c415f49d9c552ab1da5fe90074bec3fd657b0f7f190df2"), ex});
        }
    }

    /**
     * The failure message embeds key between two fixed strings, so a null key still produces a
     * message.
     */
    public static void putValue(JSONObject json, String key, Object value) {
        try {
            json.put(key, value);
        } catch (JSONException ex) {
            CallDispatcher.obfuscate(270, null, new Object[] {StringDecryptor.decryptString("c84224dc0a1f79ef0125663fb1a43daae587011b208ccdb60e5c4bbe507acadc9a5f13e385d253942b7a31b34eb5e239") + key + StringDecryptor.decryptString("4229b0e050f5afa16a4b0024453b6b87"), ex});
        }
    }

    /**
     * array must be non-null; the new JSONArray replaces any earlier list under the same fixed
     * key.
     */
    public static void putStringArray(JSONObject json, List<String> array) {
        JSONArray json_array = new JSONArray();
        for (String value: array) {
            json_array.put(value);
        }
        try {
            json.put(StringDecryptor.decryptString("b19e49c2ce88b720ddb1b48896a7e87c5ba90328d3485272c719d80a936b1feb"), json_array);
        } catch (JSONException ex) {
            CallDispatcher.obfuscate(271, null, new Object[] {StringDecryptor.decryptString("9a3f7cd357315990c0103d8ff102fb38576f76db15b068f03b6c70e1d7373d1c8b6de2d378582b91e44c6d9191c0cc19"), ex});
        }
    }

    /**
     * The first call creates and attaches the child array and later calls append in order; if the
     * key holds a non-array value, optJSONArray returns null and that value is replaced.
     */
    public static void appendToArray(JSONObject json, JSONObject object) {
        try {
            JSONArray json_array = json.optJSONArray(StringDecryptor.decryptString("e6c67654b29d7a615a29dc1c111c1ee9"));
            if (json_array == null) {
                json_array = new JSONArray();
                json.put(StringDecryptor.decryptString("e6c67654b29d7a615a29dc1c111c1ee9"), json_array);
            }
            json_array.put(object);
        } catch (JSONException ex) {
            ex.printStackTrace();
        }
    }


    private static Size computeSize(JSONObject obj) {
        float width = 0;
        float height = 0;

        // Display.getRealSize needs API 17; older devices use the bounds of the child rectangles.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            // Without a WindowManager from init, width and height stay 0.
            if (windowManager != null) {
                Point point = new Point(0, 0);
                windowManager.getDefaultDisplay().getRealSize(point);

                width = toDp(point.x);
                height = toDp(point.y);
            }
        }
        else {
            // The size is the bottom-right extent of the children: rectangles (0,0,100,50) and
            // (20,60,40,10) give width max(100,60)=100 and height max(50,70)=70. Because both
            // start at 0, negative extents never win; a missing key makes optDouble return NaN,
            // which Math.max propagates.
            JSONArray array = obj.optJSONArray(StringDecryptor.decryptString("e6c67654b29d7a615a29dc1c111c1ee9"));
            if (array != null) {
                int count = array.length();
                for (int i = 0; i < count; ++i) {
                    JSONObject rectJSON = array.optJSONObject(i);
                    if (rectJSON != null) {
                        double x = rectJSON.optDouble(StringDecryptor.decryptString("f04d7e032090a2cfb79f97ba2732eee9"));
                        double y = rectJSON.optDouble(StringDecryptor.decryptString("7c5bf23ef3421d71232e7d0416b7cbf1"));
                        double w = rectJSON.optDouble(StringDecryptor.decryptString("bad173cb3993b58ccb1fb018c50e3c41"));
                        double h = rectJSON.optDouble(StringDecryptor.decryptString("aa322aa0b4e0ff6dbb8a737217457c8f"));

                        width = Math.max(width, (float) (x + w));
                        height = Math.max(height, (float) (y + h));
                    }
                }
            }
        }

        return new Size(width, height);
    }


    /**
     * Values are compared with !=, and a key missing on both sides reads as NaN each time; since
     * NaN never equals NaN, such objects count as different.
     */
    private static boolean sameSizes(JSONObject first, JSONObject second) {
        for (String key: sizeKeys) {
            double optFirstDouble = first.optDouble(key);
            double optSecondDouble = second.optDouble(key);
            if (optFirstDouble != optSecondDouble) return false;
        }

        return true;
    }

    /**
     * A missing name reads as "", so an absent name matches an empty one.
     */
    private static boolean sameName(JSONObject first, JSONObject second) {
        String firstName = first.optString(StringDecryptor.decryptString("43b5156f8ff125991114db73843c2760"), "");
        String secondName = second.optString(StringDecryptor.decryptString("43b5156f8ff125991114db73843c2760"), "");

        return firstName.equals(secondName);
    }

    private static boolean sameStrings(JSONObject first, JSONObject second) {
        JSONArray firstArray = first.optJSONArray(StringDecryptor.decryptString("b19e49c2ce88b720ddb1b48896a7e87c5ba90328d3485272c719d80a936b1feb"));
        JSONArray secondArray = second.optJSONArray(StringDecryptor.decryptString("b19e49c2ce88b720ddb1b48896a7e87c5ba90328d3485272c719d80a936b1feb"));

        if (firstArray == null && secondArray == null) {
            return true;
        }
        // sameLength rejects the case where exactly one array is absent, so from here both arrays
        // exist and have equal length.
        if (!sameLength(firstArray, secondArray)) return false;

        // same length
        int count = firstArray.length();
        for (int i = 0; i < count; ++i) {
            String firstItem = firstArray.optString(i, "");
            String secondItem = secondArray.optString(i, "");
            if (!firstItem.equals(secondItem)) return false;
        }

        return true;
    }

    private static boolean sameLength(JSONArray firstArray, JSONArray secondArray) {
        if (firstArray == null && secondArray == null) {
            return true;
        }
        if (firstArray == null || secondArray == null) return false;
        if (firstArray.length() != secondArray.length()) return false;

        return true;
    }

    /**
     * Children are compared pairwise in order through a dispatched call given both objects; an
     * entry that is not an object is passed as null by optJSONObject.
     */
    private static boolean sameObjects(JSONObject first, JSONObject second) {
        JSONArray firstArray = first.optJSONArray(StringDecryptor.decryptString("e6c67654b29d7a615a29dc1c111c1ee9"));
        JSONArray secondArray = second.optJSONArray(StringDecryptor.decryptString("e6c67654b29d7a615a29dc1c111c1ee9"));

        if (firstArray == null && secondArray == null) {
            return true;
        }
        if (!sameLength(firstArray, secondArray)) return false;

        // same length
        int count = firstArray.length();
        for (int i = 0; i < count; ++i) {
            JSONObject firstObj = firstArray.optJSONObject(i);
            JSONObject secondObj = secondArray.optJSONObject(i);
            if (!(Boolean)CallDispatcher.obfuscate(272, null, new Object[] {firstObj, secondObj})) return false;
        }

        return true;
    }

    /**
     * Two nulls compare equal and exactly one null does not; otherwise sizes, name, string list
     * and children are checked in that order, stopping at the first difference.
     */
    public static boolean same(@NonNull JSONObject firstJSON, @Nullable JSONObject secondJSON) {
        if (firstJSON == null && secondJSON == null) {
            return true;
        }
        if (firstJSON == null || secondJSON == null) {
            return false;
        }

        if (!sameSizes(firstJSON, secondJSON)) return false;
        if (!sameName(firstJSON, secondJSON)) return false;
        if (!sameStrings(firstJSON, secondJSON)) return false;
        if (!sameObjects(firstJSON, secondJSON)) return false;

        return true;
    }
}
