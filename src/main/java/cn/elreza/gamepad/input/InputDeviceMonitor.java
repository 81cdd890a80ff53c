/*
 * Detects game pad and other input devices being plugged in and removed, and tells registered
 * DeviceListeners. The single instance starts an InputPollThread that calls scanDevices on each
 * tick. scanDevices compares the system's current device ids with the devices cache and sends
 * DEVICE_ADDED or DEVICE_REMOVED messages to an InputListenerHandler. That handler shares the very
 * listeners list addListener appends to, so listeners added later still get later events.
 */
package cn.elreza.gamepad.input;

import android.os.Handler;
import android.util.SparseArray;
import android.view.InputDevice;

import cn.elreza.gamepad.device.DeviceListener;

import java.util.ArrayList;

/**
 * 输入键盘监听类
 *
 */
public class InputDeviceMonitor {

    /**
     * 监听线程
     */
    private InputPollThread pollThread;

    /**
     * Devices keyed by id as last seen by scanDevices; an id already in it is not reported again.
     */
    private SparseArray<InputDevice> devices;
    private ArrayList<DeviceListener> listeners;
    /**
     * Guards additions to listeners.
     */
    private final Object lock = new Object();

    /**
     * Sets the delay to 3 s, the slow interval, where it then stays.
     */
    public void slowPolling() {
        pollThread.setInterval(3000);
    }

    /**
     * 获取输入键盘监听类的实例对象
     *
     * @return <p>返回InputDeviceMonitor实例对象:</p>
     */
    public static InputDeviceMonitor getInstance() {
        return InputDeviceMonitorHolder.instance;
    }

    /**
     * 构造函数
     */
    InputDeviceMonitor() {
        // The poll thread starts at once, so the first scan comes about 1 s after construction.
        devices = new SparseArray<InputDevice>();
        listeners = new ArrayList<DeviceListener>();
        pollThread = new InputPollThread(InputDeviceMonitor.this,
                new InputListenerHandler(listeners));
        pollThread.start();

    }

    /**
     * 添加监听事件（DeviceListener）
     */
    public void addListener(DeviceListener l) {
        if (l == null) {
            return;
        }
        synchronized (lock) {
            listeners.add(l);
        }
    }

    void scanDevices(Handler handler) {
        final int[] ids = InputDevice.getDeviceIds();

        // 获取当前添加的设备
        for (int id : ids) {
            InputDevice device = InputDevice.getDevice(id);
            // A device unplugged since the id list was read is null and is left out.
            if (device == null) {
                continue;
            }
            // Only ids missing from the cache are stored and reported.
            if (devices.get(id) == null) {
                devices.put(id, device);
                handler.sendMessage(handler.obtainMessage(
                        InputListenerHandler.DEVICE_ADDED, device));
            }
        }

        // removedDevices 记录已不在当前设备列表中的设备，即被移除的设备
        SparseArray<InputDevice> removedDevices = new SparseArray<InputDevice>();
        // Gone devices are gathered first and removed afterwards, because removing inside this
        // index loop would shift the positions. For example, with cached ids {5, 7} and current
        // ids {7, 9}, id 9 was reported as added above and id 5 is reported as removed.
        for (int i = 0; i < devices.size(); i++) {
            int id = devices.valueAt(i).getId();
            boolean found = false;
            for (int deviceId : ids) {
                if (id == deviceId) {
                    found = true;
                }
            }
            if (!found) {
                removedDevices.put(id, devices.valueAt(i));
            }
        }

        for (int i = 0; i < removedDevices.size(); i++) {
            devices.remove(removedDevices.valueAt(i).getId());
            handler.sendMessage(handler.obtainMessage(
                    InputListenerHandler.DEVICE_REMOVED, removedDevices.valueAt(i)));

        }
    }



}
