/*
 * Runs a looper thread and exposes an InstrumentationHandler bound to it; the handler field stays
 * null until run has prepared the looper.
 */
package cn.elreza.gamepad.virtual;

import android.os.Handler;
import android.os.Looper;

class InstrumentationThread extends Thread {
    final VirtualGamePadManger manager;

    public Handler handler;

    InstrumentationThread(VirtualGamePadManger manager) {
        this.manager = manager;
    }

    @Override
    public void run() {
        Looper.prepare();
        handler = new InstrumentationHandler(this);
        Looper.loop();
    }
}
