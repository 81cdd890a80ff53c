/*
 * Sends each HttpPostThread result Message to a ResponseListener, on the thread whose Looper this
 * handler uses.
 */
package cn.elreza.gamepad.mapping;

import android.os.Handler;
import android.os.Message;

class ResultHandler extends Handler {
    private final ResponseListener listener;

    ResultHandler(ResponseListener listener) {
        this.listener = listener;
    }

    @Override
    public void handleMessage(Message msg) {
        // what 1 is the error path, for both a non-200 status and an exception. Every other value
        // counts as success. A null object is reported as an empty string.
        switch (msg.what) {
            case 1:
                listener.onError(msg.obj == null ? "" : msg.obj.toString());
                break;
            default:
                listener.onSuccess(msg.obj == null ? "" : msg.obj.toString());
                break;
        }
    }
}
