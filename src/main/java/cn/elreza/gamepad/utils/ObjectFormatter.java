package cn.elreza.gamepad.utils;

/**
 * 对象的文字形式，供 GamePadLog 使用；null 输出 "null"
 */
public class ObjectFormatter {

    public static String format(Object obj) {
        return String.valueOf(obj);
    }
}
