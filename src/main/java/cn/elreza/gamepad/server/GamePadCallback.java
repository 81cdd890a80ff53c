package cn.elreza.gamepad.server;

import cn.elreza.gamepad.vo.GamePad;

/**
 * Told when a phone joins as a virtual pad and when it leaves.
 */
public interface GamePadCallback {
    /**
     * A new virtual pad; the callee registers it, which gives it its playerId.
     */
    void onPadConnected(GamePad gamePad);

    /**
     * The pad quit or timed out, and is to be removed.
     */
    void onPadRemoved(GamePad gamePad);
}
