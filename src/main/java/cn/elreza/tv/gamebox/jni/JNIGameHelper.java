/*
 * Loads the native GameHelper library when the class initializes, exposes its native methods, and
 * wraps two CryptoUtils calls; beast returns "" when decryptString throws.
 */
package cn.elreza.tv.gamebox.jni;

import android.content.Context;

import cn.elreza.gamepad.utils.CryptoUtils;

public class JNIGameHelper {
    static {
        System.loadLibrary("GameHelper");
    }

    public native static int memoryClean(int mem);

    public native static void stopMemoryClean();
    public native static String key(Context context,String gameId);

    public static String peri(byte[] keys) {
        String keyString = CryptoUtils.md5HexUpper(keys);
        return keyString;
    }
    public static String beast(String data, String key) {
        try {
            return CryptoUtils.decryptString(data, key);
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

}
