/*
 * Creates an object through any declared constructor, including a non-public one, by matching the
 * exact parameter types. It returns null after printing the stack trace if the class, constructor
 * or call fails.
 */
package cn.elreza.gamepad.utils;

import java.lang.reflect.Constructor;

public class ReflectUtils {

    public static Object newInstance(String className, Class<?>[] types, Object[] values) {
        Constructor<?> constructor = null;
        try {
            constructor = Class.forName(className).getDeclaredConstructor(types);
            constructor.setAccessible(true);
            return constructor.newInstance(values);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return null;
    }
}
