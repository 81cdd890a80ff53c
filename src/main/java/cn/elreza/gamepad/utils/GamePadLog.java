/*
 * Formats values into readable text and writes them to Android's log, each message followed by the
 * calling class, method, file and line. Every log method first checks the shared debug flag from
 * ConfigBuilder and returns at once when it is off. Otherwise it joins describe() of the value
 * with callerTrace() and sends the text at info, debug or warn level, under either the fixed tag
 * or a tag the caller passes. describe() picks a layout by runtime type: arrays, collections and
 * maps get a multi-line layout, and everything else is handed to ObjectFormatter.
 */
package cn.elreza.gamepad.utils;

import android.util.Log;
import android.util.Pair;

import cn.elreza.gamepad.ConfigBuilder;

import java.util.Collection;
import java.util.Map;

public class GamePadLog {
    /**
     * Tag used by the overloads that take no tag argument.
     */
    private static String logTag = "GamePadManager";
    /**
     * The flag is read from ConfigBuilder on every call rather than cached here.
     */
    public static boolean isDebug() {
        return ConfigBuilder.debug;
    }

    public static void logInfo(Object o) {
        if (!isDebug()) {
            return;
        }
        StringBuilder stringBuilder = new StringBuilder();
        // A null value is logged as the text null without calling describe. callerTrace must be
        // called straight from this method so that its fixed frame index lands on the code that
        // called the log method.
        stringBuilder.append(o != null ? describe(o) : "null")
                .append(callerTrace());
        Log.i(logTag, stringBuilder.toString());
    }

    public static void logDebug(Object o) {
        if (!isDebug()) {
            return;
        }
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(o != null ? describe(o) : "null")
                .append(callerTrace());
        Log.d(logTag, stringBuilder.toString());
    }

    public static void logWarn(Object o) {
        if (!isDebug()) {
            return;
        }
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(o != null ? describe(o) : "null")
                .append(callerTrace());
        Log.w(logTag, stringBuilder.toString());
    }

    /**
     * Gives the right location only when called directly from one of the log methods. The frame
     * index is fixed, so a call from any other depth, including straight from application code,
     * reports a different frame.
     */
    public static String callerTrace() {
        StringBuilder stringBuilder = new StringBuilder();
        // 栈帧[0]是本方法，[1]是日志方法，[2]是调用日志方法的位置
        StackTraceElement callerTrace = new Exception().getStackTrace()[2];
        // Produces text such as " #com.example.Foo.bar# (Foo.java:42)  ", with one leading space
        // and two trailing spaces.
        stringBuilder.append(" #").append(callerTrace.getClassName()).append(".")
                .append(callerTrace.getMethodName())
                .append("# ")
                .append("(").append(callerTrace.getFileName())
                .append(":").append(callerTrace.getLineNumber())
                .append(")  ");
        return stringBuilder.toString();
    }

    public static void logInfo(String tag, Object o) {
        if (!isDebug()) {
            return;
        }
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(o != null ? describe(o) : "null")
                .append(callerTrace());
        Log.i(tag, stringBuilder.toString());
    }

    public static void logDebug(String tag, Object o) {
        if (!isDebug()) {
            return;
        }
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(o != null ? describe(o) : "null")
                .append(callerTrace());
        Log.d(tag, stringBuilder.toString());
    }

    public static void logWarn(String tag, Object o) {
        if (!isDebug()) {
            return;
        }
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(o != null ? describe(o) : "null")
                .append(callerTrace());
        Log.w(tag, stringBuilder.toString());
    }

    /**
     * 格式化输出对象
     */
    public static String describe(Object obj) {
        // Null is handed to ObjectFormatter as is, before getClass() is touched.
        if (obj == null) {
            return ObjectFormatter.format(obj);
        }

        String ret = "";
        String objName = obj.getClass().getSimpleName();
        // The dimension count picks the layout, and the brackets in the simple name are replaced
        // by sizes. For an int[] whose info pair starts with 5, the text opens as "int[5] {",
        // followed by the element text and a closing brace.
        if (obj.getClass().isArray()) {
            String ArrDesc;
            switch (ArrayDimensionUtil.getDimensions(obj)) {
                case 1:
                    Pair<Integer, String> arrRes = ArrayDimensionUtil.getOneDimensionInfo(obj);
                    ArrDesc = objName.replace("[]", "[" + arrRes.first + "] {\n");
                    ret = ArrDesc + arrRes.second + "\n";
                    break;
                case 2:
                    Pair<Pair<Integer, Integer>, String> tArrRes = ArrayDimensionUtil.getTwoDimensionInfo(obj);
                    Pair<Integer, Integer> pairInt = tArrRes.first;
                    ArrDesc = objName.replace("[][]", "["
                            + pairInt.first + "][" + pairInt.second + "] {\n");
                    ret = ArrDesc + tArrRes.second + "\n";
                    break;
                default:
                    // Any other dimension count gives this fixed message, still followed by the
                    // closing brace added below.
                    ret = "Temporarily not support more than two dimensional Array!";
                    break;
            }
            ret = ret + "}";
        } else if (obj instanceof Collection) {
            Collection<?> collection = (Collection<?>) obj;
            // For a list holding a and b, the result reads "ArrayList size = 2 [", then "[0]:a,"
            // and "[1]:b" on their own lines, a blank line and "]". The post-increment compares
            // the index before bumping it, so only the last item gets no comma. An empty
            // collection gives the header, a blank line and "]".
            ret = String.format("%s size = %d [\n", objName, collection.size());
            if (!collection.isEmpty()) {
                String append;
                int i = 0;
                for (Object collItem : collection) {
                    append = String.format("[%d]:%s%s", i, ObjectFormatter.format(collItem),
                            (i++ < collection.size() - 1) ? ",\n" : "\n");
                    ret = ret + append;
                }
            }
            ret = ret + "\n]";
        } else if (obj instanceof Map) {
            ret = objName + " {\n";

            // Entries appear in key-set iteration order, one "[key -> value]" line each, with each
            // value fetched by get(key). An empty map yields just the name with its opening brace,
            // then the closing brace.
            for (Object key : ((Map) obj).keySet()) {
                String entry = String.format("[%s -> %s]\n", ObjectFormatter.format(key), ObjectFormatter.format(((Map) obj).get(key)));
                ret = ret + entry;
            }
            ret = ret + "}";
        } else {
            ret = ObjectFormatter.format(obj);
        }
        return ret;
    }
}
