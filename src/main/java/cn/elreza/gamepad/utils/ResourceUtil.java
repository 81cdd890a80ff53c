/*
 * Reads a text resource found next to this class into a single string.
 */
package cn.elreza.gamepad.utils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.Charset;

/**
 * 读取类路径资源文本的工具方法
 */
public class ResourceUtil {
    private static final Charset UTF8 = Charset.forName("UTF-8");

    public static String readResourceText(String name) throws IOException {
        // A name without a leading slash is resolved relative to this class's package. A missing
        // resource returns null rather than throwing.
        InputStream is = ResourceUtil.class.getResourceAsStream(name);
        if (is == null) {
            return null;
        }
        BufferedReader br = new BufferedReader(new InputStreamReader(is));
        StringBuilder sb = new StringBuilder();
        String line;
        // readLine strips line terminators and nothing is added back, so a multi-line file comes
        // out joined into one line.
        while ((line = br.readLine()) != null) {
            sb.append(line);
        }
        br.close();
        return sb.toString();
    }
}
