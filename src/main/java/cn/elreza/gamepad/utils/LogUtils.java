/*
 * Sends debug and warning messages to the Android log under one fixed tag.
 */
package cn.elreza.gamepad.utils;

import android.util.Log;

public class LogUtils {

    private static String tag = "LOG";

    public static void logDebug(String msg) {
        Log.d(tag, msg);
    }

    public static void logWarning(String msg) {
        Log.w(tag, msg);
    }
}
