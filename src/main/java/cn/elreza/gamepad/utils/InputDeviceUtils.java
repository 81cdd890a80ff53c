package cn.elreza.gamepad.utils;

import android.annotation.TargetApi;
import android.os.Build;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.InputDevice;
import android.view.KeyCharacterMap;
import android.view.KeyEvent;
import android.view.MotionEvent;

import cn.elreza.gamepad.GamePadManager;
import cn.elreza.gamepad.mapping.Joystick2DpadEvent;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class InputDeviceUtils {

    private static DeviceShellInfo[] devices;
    private static HashMap<String, List<DeviceShellInfo>> devicesByBus = new HashMap<String, List<DeviceShellInfo>>();

    /**
     * One stick converter per device id, so each device keeps its own stick/hat state.
     */
    private SparseArray<Joystick2DpadEvent> dpadConverters = new SparseArray<Joystick2DpadEvent>();

    public static void groupDevicesByBus() {
        loadDevices();
        if (devices != null) {
            List<DeviceShellInfo> busDevices = null;
            for (DeviceShellInfo deviceInfo : devices) {
                if (!devicesByBus.containsKey(deviceInfo.bus)) {
                    busDevices = new ArrayList<DeviceShellInfo>();
                    devicesByBus.put(deviceInfo.bus, busDevices);
                } else {
                    busDevices = devicesByBus.get(deviceInfo.bus);
                }
                busDevices.add(deviceInfo);
            }
        }
    }

    public static DeviceShellInfo findDeviceByName(String deviceName) {
        if (devices != null) {
            for (DeviceShellInfo deviceInfo : devices) {
                if (deviceName.equals(deviceInfo.name))
                    return deviceInfo;
            }
        }
        return null;
    }

    private static DeviceShellInfo[] loadDevices() {
        try {
            ArrayList<DeviceShellInfo> list = readDevices("/proc/bus/input/devices");
            if (list == null) {
                return devices;
            }
            int length = list.size();
            devices = new DeviceShellInfo[length];
            for (int i = 0; i < length; i++) {
                devices[i] = list.get(i);
            }

        } catch (IOException e) {
            e.printStackTrace();
        }
        return devices;
    }

    public static ArrayList<DeviceShellInfo> readDevices(String path) throws IOException {
        ArrayList<DeviceShellInfo> deviceShellList = new ArrayList<DeviceShellInfo>();
        File file = new File(path);
        String content = FileContentUtils.readFileText(file);
        // No such file: null, which loadDevices takes as no device list.
        if (content == null) {
            return null;
        }
        String[] deviceStrArray = content.split("\\n\\s+");
        for (int i = 0; i < deviceStrArray.length; i++) {
            DeviceShellInfo deviceShell = parseDevice(deviceStrArray[i]);
            if (deviceShell != null) {
                deviceShellList.add(deviceShell);
            }
        }
        return deviceShellList;
    }

    public static DeviceShellInfo parseDevice(String deviceStr) {
        if (TextUtils.isEmpty(deviceStr)) {
            return null;
        }
        DeviceShellInfo deviceInfo = new DeviceShellInfo();
        String[] deviceItemsArray = deviceStr.split("\n");
        String name = null;
        String value = null;
        String item = null;
        if (deviceItemsArray != null && deviceItemsArray.length > 0) {
            for (int i = 0; i < deviceItemsArray.length; i++) {
                item = deviceItemsArray[i];
                value = item.substring(item.indexOf(": ") + ": ".length());
                int count = countOccurrences(value, "=");
                if (count > 1) {
                    String[] items = value.trim().split("\\s");
                    for (String entry: items) {
                        String keyValue[] = entry.split("=");
                        name = keyValue[0].trim();
                        value = keyValue[1].trim();
                        setDeviceField(deviceInfo, name, value);
                    }
                } else if (count == 1) {
                    String[] keyValue = value.split("=");
                    name = keyValue[0].trim();
                    value = keyValue[1].trim();
                    setDeviceField(deviceInfo, name, value);
                }
            }
            return deviceInfo;
        }
        return null;
    }

    public static int countOccurrences(String str, String key) {
        String[] str_array = str.split(key);
        return str_array == null ? 0 : str_array.length - 1;
    }

    private static void setDeviceField(DeviceShellInfo deviceInfo, String name, String value) {
        if ("Bus".equals(name)) {
            deviceInfo.bus = value;
        } else if ("Vendor".equals(name)) {
            deviceInfo.vendorId = Integer.parseInt(value, 16);
        } else if ("Product".equals(name)) {
            deviceInfo.productId = Integer.parseInt(value, 16);
        } else if ("Version".equals(name)) {
            deviceInfo.version = Integer.parseInt(value, 16);
        } else if ("Name".equals(name)) {
            deviceInfo.name = value.replace("\"", "");
        } else if ("Phys".equals(name)) {
            deviceInfo.phys = value;
        } else if ("Sysfs".equals(name)) {
            deviceInfo.sysfs = value;
            if (!TextUtils.isEmpty(deviceInfo.sysfs)) {
                int length = deviceInfo.sysfs.length();
                if (length > 2) {
                    String suffix = deviceInfo.sysfs.substring(length - 1);
                    if (TextUtils.isDigitsOnly(suffix)) {
                        deviceInfo.sysFsSuffixId = Integer.parseInt(suffix);
                    }
                }
            }
        } else if ("Handlers".equals(name)) {
            deviceInfo.handlers = value.split("\\s");
        } else if ("KEY".equals(name)) {
            deviceInfo.key = value;
        }
    }

    /**
     * Check if the device has the {@link InputDevice#SOURCE_JOYSTICK} or
     * {@link InputDevice#SOURCE_GAMEPAD} source.
     *
     * @param device The device which should be tested.
     *
     * @return true if the device is a gamepad controller.
     */
    public static boolean hasGamepadSources(InputDevice device) {
        int sources = device.getSources();
        return ((sources & InputDevice.SOURCE_JOYSTICK) == InputDevice.SOURCE_JOYSTICK)
                || ((sources & InputDevice.SOURCE_CLASS_JOYSTICK) == InputDevice.SOURCE_CLASS_JOYSTICK)
                || ((sources & InputDevice.SOURCE_GAMEPAD) == InputDevice.SOURCE_GAMEPAD);
    }

    /**
     * Check if the device is a external.
     *
     * @param device The device which should be tested.
     * @return true if the device is external.
     */
    public static boolean isExternalDevice(InputDevice device) {
        boolean isExternal = false;
        try {
            final Method method = InputDevice.class.getMethod("isExternal");
            isExternal = (Boolean) method.invoke(device);
        } catch (Exception ignored) { // do nothing
        }

        return isExternal;
    }

    /**
     * Check if the device is a external gamepad.
     *
     * @param device The device which should be tested.
     *
     * @return true if the device is a external gamepad.
     */
    public static boolean isExternalGamepad(InputDevice device) {
        return hasGamepadSources(device)
               && isExternalDevice(device)
               && !isVirtualDevice(device);
    }

    /**
     * Check if the device is a external keyboard with letter keys; a TV remote is not one.
     *
     * @param device The device which should be tested.
     *
     * @return true if the device is a external keyboard.
     */
    public static boolean isKeyboard(InputDevice device) {
        return device.getKeyboardType() == InputDevice.KEYBOARD_TYPE_ALPHABETIC
               && isExternalDevice(device)
               && !isVirtualDevice(device);
    }

    /**
     * Api 16 and later, check if the device is a virtual, such as, touch ui.
     *
     * @param device The device which should be tested.
     *
     * @return true if the device is virtual device.
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    public static boolean isVirtualDevice(InputDevice device) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            return device.isVirtual();
        }
        return false;
    }

    /**
     * Check the time of the motion event.
     *
     * @param event The motion event which should be tested.
     *
     * @return true if the event is valid.
     */
    public static boolean isValueMotionEvent(MotionEvent event) {
        return event.getEventTime() != 0;
    }

    /**
     * Check the key code of the key event.
     *
     * @param event The key event which should be tested.
     *
     * @return true if the event is valid.
     */
    public static boolean isValueKeyEvent(KeyEvent event) {
        return event.getKeyCode() != 0;
    }

    /**
     * Turn the stick (or, when the stick is centred, the hat) of a motion event into DPAD key
     * events. Only changes since the device's last motion give events, so a held direction
     * gives one down and, once released, one up.
     *
     * @param event The motion event of a device.
     *
     * @return the key events, with the scan code SCANCODE_MONTION2KEYEVENT; empty if nothing changed.
     */
    public ArrayList<KeyEvent> motionEventToKeyEvents(final MotionEvent event) {
        final ArrayList<KeyEvent> keyEvents = new ArrayList<KeyEvent>();
        Joystick2DpadEvent converter = dpadConverters.get(event.getDeviceId());
        if (converter == null) {
            converter = new Joystick2DpadEvent();
            dpadConverters.put(event.getDeviceId(), converter);
        }
        converter.setOnDpadKeyListener(new Joystick2DpadEvent.OnDpadKeyEventLinster() {
            @Override
            public void onDpadKey(int deviceId, KeyEvent keyEvent) {
                keyEvents.add(new KeyEvent(event.getDownTime(), event.getEventTime(), keyEvent.getAction(),
                        keyEvent.getKeyCode(), 0, 0, event.getDeviceId(), GamePadManager.SCANCODE_MONTION2KEYEVENT,
                        0, event.getSource()));
            }
        });
        SparseArray<Float> axis = new SparseArray<Float>();
        axis.put(MotionEvent.AXIS_X, event.getAxisValue(MotionEvent.AXIS_X));
        axis.put(MotionEvent.AXIS_Y, event.getAxisValue(MotionEvent.AXIS_Y));
        axis.put(MotionEvent.AXIS_HAT_X, event.getAxisValue(MotionEvent.AXIS_HAT_X));
        axis.put(MotionEvent.AXIS_HAT_Y, event.getAxisValue(MotionEvent.AXIS_HAT_Y));
        // Each device has its own converter, so its state sits in the converter's first slot.
        converter.handleMotionEvent(0, axis);
        return keyEvents;
    }

    /**
     * Create an input device through its hidden constructor.
     *
     * @param id The origin device id.
     * @param name The name of device.
     * @param descriptor The descriptor of device.
     * @param generation The generation of device.
     *
     * @return the created device, or null if it could not be created.
     */
    public static InputDevice createInputDevice(int id, String name, String descriptor,
                                                int generation) {
        Class<?>[] mainTypes;
        Object[] mainValues;
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            mainTypes = new Class<?>[] { int.class, int.class, String.class, String.class,
                    boolean.class, int.class, int.class, KeyCharacterMap.class, boolean.class };
            mainValues = new Object[] { id, 0, name, descriptor, true, generation, 0, null, false };
        } else {
            mainTypes = new Class<?>[] { int.class, int.class, int.class, String.class, int.class,
                    int.class, String.class, boolean.class, int.class, int.class,
                    KeyCharacterMap.class, boolean.class, boolean.class };
            mainValues = new Object[] { id, 0, 1, name, 0, 0, descriptor, true, generation, 0, null,
                    false, false };
        }

        return (InputDevice)ReflectUtils.newInstance("android.view.InputDevice", mainTypes,
                mainValues);
    }

    /**
     * Get the descriptor of device; before Api 16 it is built from the device name.
     *
     * @param device The device whose descriptor should be returned.
     *
     * @return the descriptor of input device.
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    public static String getDeviceDescriptor(InputDevice device) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
            return InputDeviceDescriptor.getDescriptor(device);
        } else {
            return device.getDescriptor();
        }
    }
}
