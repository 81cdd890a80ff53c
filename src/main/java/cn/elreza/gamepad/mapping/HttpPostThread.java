/*
 * Sends one HTTP POST on a background thread and reports the result to a Handler as a Message. A
 * 200 response sends what 0 with the body text. Any other status sends what 1 with the status
 * code. An exception sends what 1 with its message.
 */
package cn.elreza.gamepad.mapping;

import android.os.Handler;
import android.os.Message;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

class HttpPostThread extends Thread {
    private final String url;
    private final String[] params;
    private final Handler handler;

    HttpPostThread(String url, String[] params, Handler handler) {
        this.url = url;
        this.params = params;
        this.handler = handler;
    }

    @Override
    public void run() {
        BufferedReader reader = null;
        try {
            URL httpUrl = new URL(url);
            HttpURLConnection connection = (HttpURLConnection) httpUrl.openConnection();
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            OutputStream out = connection.getOutputStream();
            // The parameters are written back to back with no separator, using the platform
            // default charset. Callers must pass an already formed body, such as a single
            // "data=..." string.
            for (int i = 0; i < params.length; i++) {
                out.write(params[i].getBytes());
            }
            out.close();
            // Only HTTP 200 counts as success, so other 2xx codes are reported as errors.
            if (connection.getResponseCode() == HttpURLConnection.HTTP_OK) {
                reader = new BufferedReader(new InputStreamReader(
                        connection.getInputStream()));
                String line = "";
                StringBuilder result = new StringBuilder();
                while ((line = reader.readLine()) != null) {
                    // readLine drops the line terminators, so a multi-line body arrives joined
                    // into one line.
                    result.append(line);
                }
                handler.sendMessage(Message.obtain(handler, 0, result.toString()));
                reader.close();
            } else {
                handler.sendMessage(Message.obtain(handler, 1, connection.getResponseCode()));
            }
            connection.disconnect();
        } catch (Exception e) {
            e.printStackTrace();
            // The exception message can be null. ResultHandler turns a null object into an empty
            // string.
            handler.sendMessage(Message.obtain(handler, 1, e.getMessage()));
            try {
                if (reader != null) {
                    reader.close();
                }
            } catch (IOException e1) {
                e1.printStackTrace();
            }
        }
    }
}
