package cn.elreza.gamepad.keyboard;

import android.view.InputDevice;
import android.view.KeyEvent;

import cn.elreza.gamepad.KeyEventConverter;
import cn.elreza.gamepad.utils.InputDeviceUtils;

/**
 * 通用键盘映射：把键盘按键转换为手柄按键，供没有自己映射的键盘使用
 */
public class GeneralKeyboardConverter {

    /**
     * Keyboard keys in ABXY_START_SELECT_L1_R1 order; the arrow keys already are DPAD keys.
     */
    private static final int[] KEYBOARD_KEYS = new int[]{
            KeyEvent.KEYCODE_J,// A
            KeyEvent.KEYCODE_K,// B
            KeyEvent.KEYCODE_U,// X
            KeyEvent.KEYCODE_I,// Y
            KeyEvent.KEYCODE_SPACE,// SELECT
            KeyEvent.KEYCODE_ENTER,// START
            KeyEvent.KEYCODE_Q,// L1
            KeyEvent.KEYCODE_E};// R1

    /**
     * The converter carries the keyboard's own descriptor and name.
     */
    public KeyEventConverter convert(InputDevice device) {
        KeyEventConverter converter = new KeyEventConverter(InputDeviceUtils.getDeviceDescriptor(device), KEYBOARD_KEYS);
        converter.setDescriptor(InputDeviceUtils.getDeviceDescriptor(device));
        converter.setName(device.getName());
        return converter;
    }
}
