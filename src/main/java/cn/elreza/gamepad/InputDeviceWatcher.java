/*
 * Connects the platform InputManager listener, which reports device ids, and the DeviceListener
 * interface, which carries InputDevice objects, to GamePadManager. Ids for added and changed
 * devices are turned into devices through manager.deviceProvider before use. Removed ids go
 * straight to manager.onInputDeviceRemoved with no lookup. A change is handled as a removal
 * followed by an add of the same device.
 */
package cn.elreza.gamepad;

import android.annotation.TargetApi;
import android.content.Context;
import android.hardware.input.InputManager;
import android.os.Build;
import android.view.InputDevice;

import cn.elreza.gamepad.device.DeviceListener;

@TargetApi(Build.VERSION_CODES.JELLY_BEAN)
class InputDeviceWatcher implements InputManager.InputDeviceListener, DeviceListener {

    Context context;
    final GamePadManager manager;

    InputDeviceWatcher(GamePadManager manager, Context context) {
        this.manager = manager;
        this.context = context;
    }

    @Override
    public void onDeviceAdded(InputDevice inputDevice) {
        manager.onInputDeviceAdded(inputDevice);
    }

    @Override
    public void onDeviceRemoved(InputDevice inputDevice) {
        // Null is skipped here but not in onDeviceAdded, which forwards whatever it is given.
        if (inputDevice == null) {
            return;
        }
        manager.removeGamePad(inputDevice.getId());
    }

    /**
     * Removal must come first: the other order would remove, by the same id, the device that was
     * just added.
     */
    public void handleDeviceChanged(InputDevice inputDevice) {
        onDeviceRemoved(inputDevice);
        onDeviceAdded(inputDevice);
    }

    @Override
    public void onInputDeviceAdded(int deviceId) {
        onDeviceAdded(manager.deviceProvider.getInputDevice(deviceId));
    }

    @Override
    public void onInputDeviceRemoved(int deviceId) {
        manager.onInputDeviceRemoved(deviceId);
    }

    @Override
    public void onInputDeviceChanged(int deviceId) {
        handleDeviceChanged(manager.deviceProvider.getInputDevice(deviceId));
    }

}
