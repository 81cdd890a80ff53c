/*
 * Holds a shared list of gamepad button key codes: the four face buttons, select, start and the
 * two upper shoulder buttons.
 */
package cn.elreza.gamepad.filter;

import android.view.KeyEvent;

/**
 * Key事件过滤器
 *
 */
public interface IKeyEventFilter {
    /**
     * The entries are framework KeyEvent constants, in the order A, B, X, Y, SELECT, START, L1,
     * R1. L2 and R2 are not included.
     */
    public static final int[] ABXY_START_SELECT_L1_R1 = new int[]{
            KeyEvent.KEYCODE_BUTTON_A,// 96
            KeyEvent.KEYCODE_BUTTON_B,// 97
            KeyEvent.KEYCODE_BUTTON_X,// 99
            KeyEvent.KEYCODE_BUTTON_Y,// 100
            KeyEvent.KEYCODE_BUTTON_SELECT,// 109
            KeyEvent.KEYCODE_BUTTON_START,// 108
            KeyEvent.KEYCODE_BUTTON_L1,// 102
            KeyEvent.KEYCODE_BUTTON_R1};// 103
}
