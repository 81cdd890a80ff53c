package cn.elreza.gamepad.server;

import cn.elreza.gamepad.GamePadManager;
import cn.elreza.gamepad.vo.GamePad;

/**
 * Removes the virtual pad of a phone that quit or went silent.
 */
class VirtualPadTask implements Runnable {
    final GameServer server;
    /**
     * The phone's socket address as a string, the key of GamePadManager.getVirtualGamePad.
     */
    final String key;

    VirtualPadTask(GameServer server, String key) {
        this.server = server;
        this.key = key;
    }

    @Override
    public void run() {
        GamePad gamePad = GamePadManager.getInstance().getVirtualGamePad(key);
        if (gamePad != null) {
            server.callback.onPadRemoved(gamePad);
        }
    }
}
