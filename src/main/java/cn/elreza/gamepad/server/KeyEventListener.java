package cn.elreza.gamepad.server;

import cn.elreza.gamepad.vo.GamePad;

/**
 * Receives the events that a connected phone sends.
 */
public interface KeyEventListener {
    void onPadEvent(GamePad gamePad, GamePadEvent event);
}
