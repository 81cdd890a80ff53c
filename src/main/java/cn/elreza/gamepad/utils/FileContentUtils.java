/*
 * Reads a whole file into memory in 1 KB chunks and returns it as UTF-8 text, or null if the file
 * does not exist.
 */
package cn.elreza.gamepad.utils;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

public class FileContentUtils {

    public static String readFileText(File file) throws IOException {
        // An existing but unreadable file reaches FileInputStream, which throws instead of
        // returning null.
        if (!file.exists()) {
            return null;
        }
        FileInputStream fis = new FileInputStream(file);
        BufferedInputStream bis = new BufferedInputStream(fis);
        int len = 0;
        byte[] buffer = new byte[1024];
        String content = "";
        // The bytes are decoded once, so a character split across two reads stays whole.
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        while ((len = bis.read(buffer)) > 0) {
            bytes.write(buffer, 0, len);
        }
        bis.close();
        content = bytes.toString("UTF-8");
        return content;
    }
}
