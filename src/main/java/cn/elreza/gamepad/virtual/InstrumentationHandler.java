/*
 * Replays queued input events on InstrumentationThread's looper through the manager's
 * Instrumentation. Code 1 takes the newest key event from mKeyEventDeque and code 4 the newest
 * motion event from mMotionEventDeque, both by pollLast; other codes do nothing. Each handled or
 * dropped message uses up one queued event.
 */
package cn.elreza.gamepad.virtual;

import android.os.Handler;
import android.os.Message;

import cn.elreza.gamepad.GamePadManager;

class InstrumentationHandler extends Handler {

    final InstrumentationThread owner;

    InstrumentationHandler(InstrumentationThread owner) {
        this.owner = owner;
    }

    @Override
    public void handleMessage(Message msg) {
        // Without a window token the message is dropped, and its queued event with it.
        if (owner.manager.mWindowCallback == null) {
            owner.manager.dropEvent(msg.what);
            return;
        }
        try {
            switch (msg.what) {
                case 1:// 按键
                    owner.manager.mInstrumentation.sendKeySync(owner.manager.mKeyEventDeque.pollLast());
                    break;
                case 4:// 触摸/摇杆事件
                    owner.manager.mInstrumentation.sendPointerSync(owner.manager.mMotionEventDeque.pollLast());
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Only a NullPointerException re-registers every player in mPlayers with
            // GamePadManager; any other exception is just printed.
            if (e instanceof NullPointerException) {
                for (int i = 0; i < owner.manager.mPlayers.size(); i++) {
                    GamePadManager.getInstance().addVirtualPlayer(owner.manager.mPlayers.valueAt(i));
                }
            }
        }
    }
}
