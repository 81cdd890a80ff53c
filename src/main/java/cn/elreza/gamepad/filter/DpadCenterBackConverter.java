package cn.elreza.gamepad.filter;

import android.view.KeyEvent;

/**
 * 系统模式下把手柄的确认键 A 转为 DPAD_CENTER、取消键 B 转为 BACK，其余按键原样返回
 */
public class DpadCenterBackConverter {

    public KeyEvent convert(KeyEvent event) {
        int keyCode;
        switch (event.getKeyCode()) {
            case KeyEvent.KEYCODE_BUTTON_A:
                keyCode = KeyEvent.KEYCODE_DPAD_CENTER;
                break;
            case KeyEvent.KEYCODE_BUTTON_B:
                keyCode = KeyEvent.KEYCODE_BACK;
                break;
            default:
                return event;
        }
        // Every field except the key code is copied, as KeyEventConverter does.
        return new KeyEvent(event.getDownTime(), event.getEventTime(), event.getAction(), keyCode,
                event.getRepeatCount(), event.getMetaState(), event.getDeviceId(),
                event.getScanCode(), event.getFlags(), event.getSource());
    }
}
