/*
 * Reads and writes strings in one SharedPreferences file, "GAMEPAD.0.sp", opened in private
 * multi-process mode.
 */
package cn.elreza.gamepad.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;

public class PreferenceUtils {
    public static SharedPreferences.Editor editPreferences(Context context) {
        return getPreferences(context).edit();
    }

    public static SharedPreferences getPreferences(Context context) {
        return getPreferences(context,0);
    }

    public static SharedPreferences getPreferences(Context context, int type) {
        // The name is always "0", so getPreferences and editPreferences all reach the same file.
        String name = String.valueOf(0);
        return getNamedPreferences(context, name);
    }

    public static SharedPreferences getNamedPreferences(Context context, String name) {
        // MODE_MULTI_PROCESS makes the framework reload the file when another process has changed
        // it.
        return context.getSharedPreferences("GAMEPAD." + name + ".sp", Context.MODE_PRIVATE
                | Context.MODE_MULTI_PROCESS);
    }

    public static void putString(Context context, String name, String value) {
        Editor edit = PreferenceUtils.editPreferences(context);
        commitString(edit, name, value);
    }

    /**
     * A null editor is skipped. commit writes synchronously and returns only after the file is
     * saved.
     */
    public static void commitString(Editor edit, String name, String value) {
        if (edit != null) {
            edit.putString(name, value);
            edit.commit();
        }
    }

    public static String getString(Context context, String name, String defaultValue) {
        return getString(PreferenceUtils.getPreferences(context), name, defaultValue);
    }

    /**
     * Returns the default both when the preferences are null and when the key is absent.
     */
    public static String getString(SharedPreferences preference, String name, String defaultValue) {
        if (preference != null) {
            return preference.getString(name, defaultValue);
        }
        return defaultValue;

    }
}
