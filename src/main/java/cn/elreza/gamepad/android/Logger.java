package cn.elreza.gamepad.android;

import android.util.Log;

import cn.elreza.gamepad.ConfigBuilder;

/**
 * Log output of the screens. Nothing is printed unless the SDK's debug switch
 * (ConfigBuilder.configLog) is on.
 */
class Logger {

    private static final String TAG = "GamePadUI";

    static void log(String msg) {
        log(TAG, msg);
    }

    static void log(String tag, String msg) {
        if (ConfigBuilder.debug) Log.i(tag, msg);
    }

    static void debug(String tag, String msg) {
        if (ConfigBuilder.debug) Log.d(tag, msg);
    }

    static void logWithTag(String tag, String msg) {
        log(tag, msg);
    }
}
