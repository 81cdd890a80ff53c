/*
 * Looks up an input device from its id for callers needing its details.
 */
package cn.elreza.gamepad.device;

import android.view.InputDevice;

/**
 * 根据设备ID取得输入设备
 */
public interface InputDeviceProvider {

    InputDevice getInputDevice(int deviceId);
}
