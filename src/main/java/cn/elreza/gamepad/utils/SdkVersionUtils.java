package cn.elreza.gamepad.utils;

import android.os.Build;

public class SdkVersionUtils {

    /**
     * Check the sdk is the version 16 or later.
     * @return true if Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN
     */
    public static boolean isSdkAtLeast16() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN;
    }
}
