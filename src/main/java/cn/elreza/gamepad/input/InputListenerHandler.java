/*
 * Delivers device messages on its Looper's thread, calling every listener in list order with
 * msg.obj cast to InputDevice.
 */
package cn.elreza.gamepad.input;

import android.os.Handler;
import android.os.Message;
import android.view.InputDevice;

import cn.elreza.gamepad.device.DeviceListener;

import java.util.ArrayList;

/**
 * handler 控制设备的添加与删除
 *
 */
final class InputListenerHandler extends Handler {

    private ArrayList<DeviceListener> listeners;
    /**
     * These match the codes scanDevices sends; any other code is ignored.
     */
    public static final int DEVICE_ADDED = 2;
    public static final int DEVICE_REMOVED = 3;

    public InputListenerHandler(ArrayList<DeviceListener> listeners) {
        this.listeners = listeners;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case DEVICE_ADDED:
                // Walks by index over the live list that InputDeviceMonitor.addListener appends
                // to.
                for (int i = 0; i < listeners.size(); i++) {
                    listeners.get(i).onDeviceAdded((InputDevice) msg.obj);
                }
                break;

            case DEVICE_REMOVED:
                for (int i = 0; i < listeners.size(); i++) {
                    listeners.get(i).onDeviceRemoved((InputDevice) msg.obj);
                }
                break;

        }
    }

}
