/*
 * A plain mutable holder for one parsed device block. Fields are neither parsed nor validated here
 * and may keep their defaults.
 */
package cn.elreza.gamepad.utils;

/**
 * /proc/bus/input/devices 中一个设备块的内容，由 InputDeviceUtils.parseDevice 填充
 */
public class DeviceShellInfo {
    public String bus;
    public int vendorId;
    public int productId;
    public int version;
    public String name;
    public String phys;
    public String sysfs;
    public int sysFsSuffixId;
    public String[] handlers;
    public String key;
}
