package cn.elreza.gamepad.virtual;

import android.content.Context;
import android.os.Build;
import android.util.SparseArray;
import android.view.InputDevice;

import cn.elreza.gamepad.server.GameServer;
import cn.elreza.gamepad.server.MGameInfo;

/**
 * Service side of the virtual gamepads: holds the binder the clients talk to and the synthetic
 * input devices of the connected phones, and wires GameServer's callbacks into that binder.
 */
class IVGPSImp {

    static VirtualGamePadBinder mBinder = new VirtualGamePadBinder();

    /**
     * Synthetic input devices of the virtual pads, keyed by the pad's deviceId.
     */
    SparseArray<InputDevice> inputDevices = new SparseArray<InputDevice>();

    /**
     * Must run on a thread with a Looper, since GameServer builds its heartbeat handler there.
     */
    void startServer(Context context) {
        GameServer server = GameServer.getInstance();
        server.setSession(Build.MODEL, context.getPackageName(), new MGameInfo());
        server.setCallback(new PadConnectionListener(this));
        server.setListener(new PadEventDispatcher(this));
        server.setGameListProvider(new GameListProxy(this));
        server.startServer();
    }

    void stopServer() {
        GameServer.getInstance().stopServer();
    }
}
