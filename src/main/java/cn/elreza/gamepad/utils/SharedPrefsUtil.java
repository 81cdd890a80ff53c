/*
 * Stores and reads string settings in one private SharedPreferences file named GAMEPAD.0.sp,
 * opened with the multi-process flag. Every Context-based helper reaches that file through
 * getPreferences and getIndexedPreferences. Saving writes a single key and commits it
 * synchronously, while reading falls back to the given default.
 */
package cn.elreza.gamepad.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * SharedPreferences工具类
 */
public class SharedPrefsUtil {
    private static final String QUALIFIER = "GAMEPAD";

    public static SharedPreferences.Editor getEditor(Context context) {
        return getPreferences(context).edit();
    }

    public static SharedPreferences getPreferences(Context context) {
        return getIndexedPreferences(context, 0);
    }

    // 始终使用索引 0，modIndex 不参与文件名
    public static SharedPreferences getIndexedPreferences(Context context, int modIndex) {
        return getNamedPreferences(context, String.valueOf(0));
    }

    public static SharedPreferences getNamedPreferences(Context context, String name) {
        // The file name is the qualifier, a dot, the name and ".sp", so the name "0" gives
        // GAMEPAD.0.sp.
        return context.getSharedPreferences(QUALIFIER + "." + name + ".sp", Context.MODE_PRIVATE | Context.MODE_MULTI_PROCESS);
    }

    public static void savePreference(Context context, String key, String value) {
        SharedPreferences.Editor editor = getEditor(context);
        putAndCommit(editor, key, value);
    }

    /**
     * A null editor is ignored. commit writes synchronously before returning.
     */
    public static void putAndCommit(SharedPreferences.Editor editor, String key, String value) {
        if(editor != null) {
            editor.putString(key, value);
            editor.commit();
        }
    }

    public static String getPreference(Context context, String key, String defaultValue) {
        return getStringValue(getPreferences(context), key, defaultValue);
    }

    /**
     * A null preferences object yields the default instead of throwing.
     */
    public static String getStringValue(SharedPreferences preferences, String key, String defaultValue) {
        if(preferences != null) {
            return preferences.getString(key, defaultValue);
        }
        return defaultValue;
    }
}
