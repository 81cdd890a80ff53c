/*
 * Holds the single InputDeviceMonitor, built when this class is first loaded, which also starts
 * its poll thread.
 */
package cn.elreza.gamepad.input;

/**
 * 设备监听Holder
 *
 */
public class InputDeviceMonitorHolder {
    public static InputDeviceMonitor instance = new InputDeviceMonitor();
}
