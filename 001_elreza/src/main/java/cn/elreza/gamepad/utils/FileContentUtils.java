package cn.elreza.gamepad.utils;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

public class FileContentUtils {

    public static String readFileText(File file) throws IOException {
        if (!file.exists()) {
            return null;
        }
        FileInputStream fis = new FileInputStream(file);
        BufferedInputStream bis = new BufferedInputStream(fis);
        int len = 0;
        byte[] buffer = new byte[1024];
        String content = "";
        StringBuilder strBuilder = new StringBuilder();
        while ((len = bis.read(buffer)) > 0) {
            content = new String(buffer, 0, len, "UTF-8");
            strBuilder.append(content);
        }
        bis.close();
        content = strBuilder.toString();
        return content;
    }
}
