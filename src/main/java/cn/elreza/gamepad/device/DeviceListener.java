/*
 * Callbacks for input devices as they appear and disappear, given the device object itself.
 */
package cn.elreza.gamepad.device;

import android.view.InputDevice;

/**
 * 输入设备添加、移除的监听
 */
public interface DeviceListener {

    void onDeviceAdded(InputDevice inputDevice);

    void onDeviceRemoved(InputDevice inputDevice);
}
