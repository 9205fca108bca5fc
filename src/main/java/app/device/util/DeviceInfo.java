package app.device.util;

import android.os.Build;

import org.json.JSONObject;

import runtime.strings.StringDecryptor;
import runtime.dispatch.CallDispatcher;

/**
 * Utility class for information about the device.
 */
public final class DeviceInfo {

    /**
     * Get a string naming the manufacturer and model of the device.
     *
     * @return manufacturer and model of the device.
     */
    public static String getDeviceName() {
        // Manufacturer comes first, then a fixed separator, then the model.
        return Build.MANUFACTURER + StringDecryptor.decryptString("df6beab1d9c1490c594bf41e8dea0ad9") + Build.MODEL;
    }

    /**
     * Get a string naming the platform the device is running.
     *
     * @return platform name.
     */
    public static String getPlatformName() {
        // Returns a constant and reads nothing from the device.
        return StringDecryptor.decryptString("1e888e89b9de32f3cf38bd71519a5995");
    }

    /**
     * Get the SDK level of the Android OS version the device is running.
     *
     * @return SDK level as a string.
     */
    public static String getOsVersion() {
        // The numeric API level as decimal text, for example API level 28 gives "28".
        return Integer.toString(Build.VERSION.SDK_INT);
    }

    /**
     * Bundle device information into a JSONObject.
     *
     * @return device info as a JSONObject.
     */
    public static JSONObject getDeviceInfoJson() {
        // A fresh object is built on every call, so one caller's edits never reach another.
        JSONObject deviceInfo = new JSONObject();
        CallDispatcher.obfuscate(263, null, new Object[] {deviceInfo, StringDecryptor.decryptString("1e01d8eae1d37485612dc2855a367cec"), CallDispatcher.obfuscate(262, null, null)});
        CallDispatcher.obfuscate(265, null, new Object[] {deviceInfo, StringDecryptor.decryptString("46cf8fe87a83513b031cd69610629072"), CallDispatcher.obfuscate(264, null, null)});
        CallDispatcher.obfuscate(267, null, new Object[] {deviceInfo, StringDecryptor.decryptString("c466fe64774b572e0df47c6105aa821e"), CallDispatcher.obfuscate(266, null, null)});
        return deviceInfo;
    }
}
