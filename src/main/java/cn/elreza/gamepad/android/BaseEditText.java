/*
 * EditText that lets GamePadManager rewrite key events before the input method gets them, through
 * dispatchKeyEventPreIme; normal dispatch passes events on unchanged after a console print.
 */
package cn.elreza.gamepad.android;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.widget.EditText;

import cn.elreza.gamepad.GamePadManager;

public class BaseEditText extends EditText {

    public BaseEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean dispatchKeyEventPreIme(KeyEvent event) {
        // The pre-IME stage comes before the input method, so a remapped key is what the input
        // method then receives.
        KeyEvent keyEvent = GamePadManager.getInstance().dispatchKeyEventPreIme(event);
        return super.dispatchKeyEventPreIme(keyEvent);
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        System.out.println("dispatchKeyEvent");
        return super.dispatchKeyEvent(event);
    }

}
