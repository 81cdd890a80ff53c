/*
 * Names ten gamepad buttons with their KeyEvent key codes. These are the eight in
 * IKeyEventFilter's list plus the lower shoulder buttons L2 and R2.
 */
package cn.elreza.gamepad.mapping;

import android.view.KeyEvent;

public enum SimpleButtonMapping{
	BUTTON_A
			(KeyEvent.KEYCODE_BUTTON_A),
	BUTTON_B
			(KeyEvent.KEYCODE_BUTTON_B),
	BUTTON_X
			(KeyEvent.KEYCODE_BUTTON_X),
	BUTTON_Y
			(KeyEvent.KEYCODE_BUTTON_Y),
	
	BUTTON_SELECT
			(KeyEvent.KEYCODE_BUTTON_SELECT),
	BUTTON_START
			(KeyEvent.KEYCODE_BUTTON_START),
	BUTTON_L1
			(KeyEvent.KEYCODE_BUTTON_L1),
	BUTTON_R1
			(KeyEvent.KEYCODE_BUTTON_R1),
	BUTTON_L2
			(KeyEvent.KEYCODE_BUTTON_L2),
	BUTTON_R2
			(KeyEvent.KEYCODE_BUTTON_R2);
			
    private final int mKeyCode;

    private SimpleButtonMapping(int keyCode) {
            mKeyCode = keyCode ;
    }

    /**
     * Returns the KeyEvent key code, which callers can compare with KeyEvent.getKeyCode().
     */
    public int getKeycode() {
            return mKeyCode;
    }

}
