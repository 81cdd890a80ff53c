/*
 * Handles focus messages for MyGamePadActivity through a weak reference, so queued messages do not
 * keep the activity reachable. Only SET_FIRST_CHILD_FOCUS is acted on, and only once
 * activity.firstLoad is false; any other message code is ignored.
 */
package cn.elreza.gamepad.android;

import android.os.Handler;
import android.os.Message;

import java.lang.ref.WeakReference;

/**
 * 焦点切换处理类
 *
 */
class FocusMessageHandler extends Handler {

    private WeakReference<MyGamePadActivity> activityRef;

    public FocusMessageHandler(MyGamePadActivity activity) {
        this.activityRef = new WeakReference<MyGamePadActivity>(activity);
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        final MyGamePadActivity activity = (MyGamePadActivity) activityRef
                .get();
        // The activity may be gone by the time a queued message is handled.
        if (activity == null) {
            return;
        }
        switch (msg.what) {
            case FocusMessageHandler.SET_FIRST_CHILD_FOCUS:
                if (!activity.firstLoad) {
                    activity.getCurrentFocus();
                }
                break;
        }
    }

    /**
     * Used as msg.what by whoever posts to this handler.
     */
    public static final int SET_FIRST_CHILD_FOCUS = 0x101;
}
