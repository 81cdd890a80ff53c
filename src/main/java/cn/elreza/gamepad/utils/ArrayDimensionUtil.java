package cn.elreza.gamepad.utils;

import android.util.Pair;

import java.lang.reflect.Array;

/**
 * 数组维数与内容，供 GamePadLog 输出数组
 */
public class ArrayDimensionUtil {

    /**
     * One "[" per dimension in the class name, e.g. "[[I" for int[][].
     */
    public static int getDimensions(Object array) {
        String name = array.getClass().getName();
        return name.lastIndexOf('[') + 1;
    }

    /**
     * The length and the elements, one "[i]:value" per line.
     */
    public static Pair<Integer, String> getOneDimensionInfo(Object array) {
        int length = Array.getLength(array);
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < length; i++) {
            sb.append(String.format("[%d]:%s", i, ObjectFormatter.format(Array.get(array, i))));
            if (i < length - 1) {
                sb.append(",\n");
            }
        }
        return new Pair<Integer, String>(length, sb.toString());
    }

    /**
     * The row count and the first row's length, and the rows, one "[i]:{a, b}" per line.
     */
    public static Pair<Pair<Integer, Integer>, String> getTwoDimensionInfo(Object array) {
        int rows = Array.getLength(array);
        int columns = 0;
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < rows; i++) {
            Object row = Array.get(array, i);
            int length = row == null ? 0 : Array.getLength(row);
            if (i == 0) {
                columns = length;
            }
            sb.append(String.format("[%d]:{", i));
            for (int j = 0; j < length; j++) {
                sb.append(ObjectFormatter.format(Array.get(row, j)));
                if (j < length - 1) {
                    sb.append(", ");
                }
            }
            sb.append(i < rows - 1 ? "},\n" : "}");
        }
        return new Pair<Pair<Integer, Integer>, String>(new Pair<Integer, Integer>(rows, columns), sb.toString());
    }
}
