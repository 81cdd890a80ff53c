package cn.elreza.gamepad.server;

import android.os.SystemClock;
import android.view.KeyEvent;

import cn.elreza.gamepad.GamePadManager;
import cn.elreza.gamepad.vo.GamePad;

import java.util.ArrayDeque;

/**
 * One event a phone sent (EventReq): a key (eventType 1) or a stick position.
 */
public class GamePadEvent {
    /**
     * 1 is a key, anything else a stick motion.
     */
    public int eventType;
    /**
     * The key code of a key event.
     */
    public int padData;
    public float analogX;
    public float analogY;
    public int emuType;
    /**
     * KeyEvent.ACTION_DOWN or ACTION_UP of a key event.
     */
    public int action;

    static GamePadEvent fromRequest(KOMsgProtos$EventReq req) {
        GamePadEvent event = new GamePadEvent();
        event.eventType = req.getEtype();
        event.padData = req.getPaddata();
        event.analogX = req.getAnalogx();
        event.analogY = req.getAnalogy();
        event.emuType = req.getEmuType();
        event.action = req.getAction();
        return event;
    }

    /**
     * The key events of a key event, converted by the pad's key map. They are push()ed, so the
     * caller takes them from the tail (pollLast) in order; a key the map drops gives none.
     */
    public static ArrayDeque<KeyEvent> toKeyEvents(GamePadEvent event, GamePad gamePad) {
        ArrayDeque<KeyEvent> deque = new ArrayDeque<KeyEvent>();
        KeyEvent keyEvent = gamePad.keyMap.filterKeyEvent(createKeyEvent(gamePad.deviceId, event.action, event.padData));
        if (keyEvent != null) {
            deque.push(keyEvent);
        }
        return deque;
    }

    /**
     * A key event of the virtual pad with this device id. Its source is SOURCE_VIRTUAL and its
     * scan code the key code, since GamePadManager passes on no key whose scan code is 0.
     */
    public static KeyEvent createKeyEvent(int deviceId, int action, int keyCode) {
        long now = SystemClock.uptimeMillis();
        return new KeyEvent(now, now, action, keyCode, 0, 0, deviceId, keyCode, 0, GamePadManager.SOURCE_VIRTUAL);
    }
}
