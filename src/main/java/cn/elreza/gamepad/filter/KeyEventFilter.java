/*
 * Catches a repeated event only when it comes directly after its first copy, since only the last
 * event seen is kept.
 */
package cn.elreza.gamepad.filter;

import android.view.KeyEvent;

/**
 * 重复按键过滤器：同一个按键事件被分发两次（设备、键值、动作、重复次数和事件时间都相同）时，
 * 第二次返回 null，由调用者丢弃
 */
public class KeyEventFilter {

    private KeyEvent lastEvent;

    public KeyEvent filter(KeyEvent event) {
        KeyEvent last = lastEvent;
        // The stored event is replaced before comparing, so every call, dropped or not, becomes
        // the next reference.
        lastEvent = event;
        if (last != null && last.getDeviceId() == event.getDeviceId() && last.getKeyCode() == event.getKeyCode()
                && last.getAction() == event.getAction() && last.getRepeatCount() == event.getRepeatCount()
                && last.getEventTime() == event.getEventTime()) {
            return null;
        }
        return event;
    }
}
