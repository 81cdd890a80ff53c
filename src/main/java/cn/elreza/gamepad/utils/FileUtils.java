/*
 * Reads a text file line by line in the platform default charset and joins the lines with the
 * platform line separator. It returns "" for a null, missing or unreadable file, or on any read
 * error.
 */
package cn.elreza.gamepad.utils;

import java.io.BufferedReader;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;

public class FileUtils {

    public static final String readFileToString(String filePath) {
        return readFile(new File(filePath));
    }

    public static final String readFile(File file) {
        String result = "";
        if (file != null && file.exists() && file.canRead()) {
            FileInputStream fis = null;
            InputStreamReader isr = null;
            BufferedReader br = null;
            try {
                fis = new FileInputStream(file);
                isr = new InputStreamReader(fis);
                br = new BufferedReader(isr);
                String line = "";
                StringBuilder sb = new StringBuilder();
                // readLine strips "\n", "\r\n" and "\r" alike, and the separator goes only between
                // lines. So "a\r\nb\n" becomes "a", separator, "b", and the trailing line break is
                // lost.
                while ((line = br.readLine()) != null) {
                    if (sb.length() > 0) {
                        sb.append(String.format("%n"));
                    }
                    sb.append(line);
                }
                // Set only after the loop finishes, so an exception part way through leaves the
                // result as "".
                result = sb.toString();
            } catch (Exception err) {
                err.printStackTrace();
            } finally {
                // Closing the reader closes the whole chain; the later calls close streams that
                // are already closed.
                closeQuietly(br);
                closeQuietly(isr);
                closeQuietly(fis);
            }
        }
        return result;
    }

    public static void closeQuietly(final Closeable closeable) {
        try {
            if (closeable != null) {
                closeable.close();
            }
        } catch (final IOException ioe) {
            ioe.printStackTrace();
        }
    }
}
