/*
 * Swaps one key code while keeping every other property of the event.
 */
package cn.elreza.gamepad.filter;

import android.view.KeyEvent;

/**
 * 系统模式下把手柄的 START 键转为系统的 MENU 键；null 原样返回 null（事件被丢弃）
 */
public class SystemKeyConverter {

    public KeyEvent convert(KeyEvent event) {
        if (event == null || event.getKeyCode() != KeyEvent.KEYCODE_BUTTON_START) {
            return event;
        }
        // Copying every field but the key code carries the START press's timing, repeat count,
        // device and source over to MENU.
        return new KeyEvent(event.getDownTime(), event.getEventTime(), event.getAction(), KeyEvent.KEYCODE_MENU,
                event.getRepeatCount(), event.getMetaState(), event.getDeviceId(),
                event.getScanCode(), event.getFlags(), event.getSource());
    }
}
