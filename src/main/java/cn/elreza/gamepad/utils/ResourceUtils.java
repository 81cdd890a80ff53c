/*
 * Reads a classpath resource as one string, or returns null if the resource is absent.
 */
package cn.elreza.gamepad.utils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.Charset;

public class ResourceUtils {
    private static final Charset UTF8 = Charset.forName("UTF-8");

    public static String readResource(String resourcePath) throws IOException {
      // Class.getResourceAsStream resolves a path without a leading "/" relative to this class's
      // package.
      InputStream in = ResourceUtils.class.getResourceAsStream(resourcePath);
      // A missing resource yields null.
      if (in == null) {
        return null;
      }
      BufferedReader buffer = new BufferedReader(new InputStreamReader(in));

      StringBuilder builder = new StringBuilder();
      String line;
      // Lines are appended without separators, so "a\nb" comes back as "ab". The reader uses the
      // platform default charset.
      while ((line = buffer.readLine()) != null) {
        builder.append(line);
      }
      buffer.close();
      return builder.toString();
    }
}
