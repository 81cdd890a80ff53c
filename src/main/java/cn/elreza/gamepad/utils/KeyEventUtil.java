/*
 * Reports whether a key code is one of the four D-pad directions; DPAD_CENTER and every other code
 * give false.
 */
package cn.elreza.gamepad.utils;

import android.view.KeyEvent;

public class KeyEventUtil {

    public static boolean isDpadDirectionKeys(int keyCode) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_DPAD_LEFT:
            case KeyEvent.KEYCODE_DPAD_RIGHT:
            case KeyEvent.KEYCODE_DPAD_UP:
            case KeyEvent.KEYCODE_DPAD_DOWN:
                return true;
            default:
                return false;
        }
    }
}
