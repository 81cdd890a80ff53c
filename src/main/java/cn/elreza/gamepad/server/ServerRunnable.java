package cn.elreza.gamepad.server;

import android.util.Log;

/**
 * The "gps" thread: runs UdpServer's loop until the server stops.
 */
class ServerRunnable implements Runnable {
    final GameServer server;

    ServerRunnable(GameServer server) {
        this.server = server;
    }

    @Override
    public void run() {
        UdpServer.getInstance().serve();
        Log.i(server.tag, "GPServer stopped");
    }
}
