package cn.elreza.gamepad.input;

import android.os.Handler;
import android.os.Looper;

/**
 * 设置设备线程
 *
 */
class InputPollThread extends Thread {

    /**
     * 监听对象
     */
    private InputDeviceMonitor inputDeviceMonitor;
    /**
     * handle 用于添加 handler 和删除 handler
     */
    public Handler handler;

    /**
     * 线程是否结束
     */
    private boolean stopRequested = false;

    /**
     * 监听时间间隔
     */
    private long interval = 1000;

    /**
     * 构造函数 初始化InputPollThread
     *
     * @param inputDeviceMonitor
     * @param handler
     */
    public InputPollThread(InputDeviceMonitor inputDeviceMonitor,
                           Handler handler) {
        super();
        this.inputDeviceMonitor = inputDeviceMonitor;
        this.handler = handler;
    }

    /**
     * 线程的核心处理方法，主要用于监听设备更新，并发送更新消息
     */
    public void run() {
        // Prepares a looper for this thread before polling starts.
        Looper.prepare();
        while (!stopRequested) {
            try {
                // The delay grows after every sleep, so the first scans come after 1 s, 2 s and 3
                // s.
                // It grows no further than the slow interval of 3 s.
                Thread.sleep(interval);
                if (interval < 3000) {
                    interval += 1000;
                }
                this.inputDeviceMonitor
                        .scanDevices(handler);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
        Looper.loop();

    }

    /**
     * 设置监听间隔
     *
     * @param interval <p>时间间隔:</p>
     */
    public void setInterval(long interval) {
        // Negative values are ignored, and zero is accepted.
        if (interval < 0)
            return;
        this.interval = interval;
    }

}
