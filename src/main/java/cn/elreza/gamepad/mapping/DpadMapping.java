/*
 * Names the five D-pad keys (center and the four directions), each paired with its KeyEvent key
 * code.
 */
package cn.elreza.gamepad.mapping;

import android.view.KeyEvent;

public enum DpadMapping{
	DPAD_CENTER
			(KeyEvent.KEYCODE_DPAD_CENTER),
	DPAD_UP
			(KeyEvent.KEYCODE_DPAD_UP),
	DPAD_DOWN
			(KeyEvent.KEYCODE_DPAD_DOWN),
	DPAD_LEFT
			(KeyEvent.KEYCODE_DPAD_LEFT),
	DPAD_RIGHT
			(KeyEvent.KEYCODE_DPAD_RIGHT);
	
    private final int mKeyCode;

    private DpadMapping(int keyCode) {
            mKeyCode = keyCode ;
    }

    /**
     * Joystick2DpadEvent uses the key codes of the four direction entries to build the synthetic
     * D-pad presses.
     */
    public int getKeycode() {
            return mKeyCode;
    }

}
