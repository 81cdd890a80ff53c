package cn.elreza.tv.gamebox.jni;

import android.content.Context;

import cn.elreza.gamepad.utils.CodecUtils;

public class JNIGameHelper {
    public static native String key(Context context, String pkgName);

    public static native int memoryClean(int isIgnoreVs);

    public static native void stopMemoryClean();

    static {
        // Loaded during class initialization. If the library is missing, the first use of this
        // class fails with UnsatisfiedLinkError.
        System.loadLibrary("GameHelper");
    }

    public static String peri(byte[] b) {
        return CodecUtils.toHexString(b);
    }

    /**
     * Any exception thrown while encoding yields "" rather than null.
     */
    public static String beast(String srcString, String srcString1) {
        String result = null;
        try {
            result = CodecUtils.encode(srcString, srcString1);
        } catch (Exception e) {
            e.printStackTrace();
            result = "";
        }
        return result;
    }
}
