/*
 * Rewrites events one at a time; each method handles one event type and returns a replacement or
 * the original.
 */
package cn.elreza.gamepad.filter;

import android.view.InputEvent;
import android.view.KeyEvent;
import android.view.MotionEvent;

/**
 * 事件转换器，返回 null 表示丢弃该事件
 */
public interface EventTransformer {

    MotionEvent filterMotionEvent(MotionEvent motionEvent);

    KeyEvent filterKeyEvent(KeyEvent keyEvent);

    InputEvent filterInputEvent(InputEvent inputEvent);
}
