/*
 * Forwards device add and remove notifications from the DeviceListener interface to
 * GamePadManager: an added device is passed on whole, a removal passes only the device id, and a
 * null removal is ignored.
 */
package cn.elreza.gamepad;

import android.content.Context;
import android.view.InputDevice;

import cn.elreza.gamepad.device.DeviceListener;

class InputDeviceCallback implements DeviceListener {

    Context context;
    final GamePadManager manager;

    InputDeviceCallback(GamePadManager manager, Context context) {
        this.manager = manager;
        this.context = context;
    }

    @Override
    public void onDeviceAdded(InputDevice inputDevice) {
        manager.onInputDeviceAdded(inputDevice);
    }

    @Override
    public void onDeviceRemoved(InputDevice inputDevice) {
        if (inputDevice == null) {
            return;
        }
        manager.removeGamePad(inputDevice.getId());
    }

}
