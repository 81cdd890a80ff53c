/*
 * Opens one TCP connection to the given host and port with a three-second timeout and hands out a
 * data stream over it. connect must come first, or getStream throws IllegalStateException.
 */
package cn.elreza.gamepad.stats;

import java.io.DataOutputStream;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;

public class StatsConnection {
    private String host;
    private int port = 18080;
    final int timeoutMillis = 3 * 1000;
    private Socket socket = null;
    DataOutputStream stream;

    public StatsConnection(String host, int port) {
        this.host = host;
        this.port = port;
    }

    /**
     * A second call while connected does nothing. On failure the socket is reset to null, so
     * connect can be retried, and the exception is rethrown.
     */
    public synchronized void connect() throws IOException {
        if (socket != null) {
            return;
        }
        socket = new Socket();
        InetSocketAddress address = new InetSocketAddress(host, port);
        try {
            socket.setSoTimeout(timeoutMillis);
            socket.connect(address, timeoutMillis);
        } catch (IOException e) {
            e.printStackTrace();
            socket = null;
            throw e;
        }
    }
    public synchronized DataOutputStream getStream(){
        if (socket == null) {
            throw new IllegalStateException("socket not connect");
        }
        try {
            // The stream is made once and reused; if getOutputStream fails, null is returned.
            if(stream == null){
                stream = new DataOutputStream(socket.getOutputStream());
            }
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
        return stream;
    }
}
