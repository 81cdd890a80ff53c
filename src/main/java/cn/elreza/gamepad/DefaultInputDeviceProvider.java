/*
 * Supplies input devices by id by asking the Android InputDevice registry, and keeps the manager
 * that created it.
 */
package cn.elreza.gamepad;

import android.view.InputDevice;

import cn.elreza.gamepad.device.InputDeviceProvider;

class DefaultInputDeviceProvider implements InputDeviceProvider{

	final GamePadManager manager ;
	DefaultInputDeviceProvider(GamePadManager manager){
		this.manager = manager;
	}
	
	@Override
	public InputDevice getInputDevice(int deviceId) {
		return InputDevice.getDevice(deviceId);
	}

}
