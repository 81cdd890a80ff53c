/*
 * Dialog whose key events pass through GamePadManager first, so remapped key codes reach the
 * dialog's views; the manager's result goes to the superclass unchecked.
 */
package cn.elreza.gamepad.android;

import android.app.Dialog;
import android.content.Context;
import android.view.KeyEvent;

import cn.elreza.gamepad.GamePadManager;

public class BaseDialog extends Dialog {

    public BaseDialog(Context context, int theme) {
        super(context, theme);
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        return super.dispatchKeyEvent(
                GamePadManager.getInstance().dispatchKeyEvent(event));
    }
}
