/*
 * Reads build properties by calling the non-public Build.getString method through reflection, and
 * exposes the sensor SDK version property.
 */
package cn.elreza.gamepad.utils;

import android.os.Build;

import java.lang.reflect.Method;

public class SystemPropertyUtil {
    public static final String getBuildProperty(String name) {
        String result = null;
        try {
            Class<?> cls = Build.class;
            // Any failure to find or invoke the method is printed and null is returned. A non-null
            // result is converted with toString.
            Method method = cls.getDeclaredMethod("getString", new Class<?>[]{String.class});
            method.setAccessible(true);
            Object output = method.invoke(null, new Object[]{name});
            if (output != null) {
                result = output.toString();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    public static String getSensorSdkVersion() {
        String version = SystemPropertyUtil.getBuildProperty("ro.aliyun.sensorsdkversion");
        // The value "unknown" becomes an empty string, while a null from a failed lookup passes
        // through unchanged.
        if ("unknown".equals(version)) {
            version = "";
        }
        return version;
    }
}
