/*
 * Creates an object from a class name by calling the declared constructor that matches the given
 * parameter types; that constructor is made accessible first, so non-public constructors work too.
 */
package cn.elreza.gamepad.utils;

import java.lang.reflect.Constructor;

/**
 * 反射工具类
 */
public class ReflectionUtil {
    public static Object newInstance(String className, Class<?>[] argsClass, Object[] args) {
        Class<?> cls = null;
        try {
            cls = Class.forName(className);
            Constructor c = cls.getDeclaredConstructor(argsClass);
            c.setAccessible(true);
            Object res = c.newInstance(args);
            return res;

        } catch (Exception e) {
            // Any failure, such as a missing class or constructor or a throwing constructor, is
            // printed and null is returned.
            e.printStackTrace();
        }
        return null;
    }
}
