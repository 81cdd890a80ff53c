package cn.elreza.gamepad.server;

import android.os.Handler;
import android.os.Message;

/**
 * Runs GameServer's tasks on the thread that started it, and every 3 s drops a phone silent for
 * more than 9 s.
 */
class HeartbeatHandler extends Handler {
    static final int WHAT_CHECK = 2;
    static final long CHECK_INTERVAL = 3000L;

    final GameServer server;

    HeartbeatHandler(GameServer server) {
        this.server = server;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == WHAT_CHECK) {
            server.checkTimeouts();
            sendEmptyMessageDelayed(WHAT_CHECK, CHECK_INTERVAL);
        }
    }
}
