package cn.elreza.gamepad.virtual;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.RemoteException;

import cn.elreza.gamepad.ConfigBuilder;
import cn.elreza.gamepad.utils.LogUtils;

/**
 * Wires the manager to the service binder. It registers listeners on connect and unregisters them
 * on disconnect.
 */
class VirtualServiceConnection implements ServiceConnection {
    final VirtualGamePadManger manager;
    private final VirtualGamePadManger.IOnPlayerListenerAidlImp listener;

    VirtualServiceConnection(VirtualGamePadManger manager, VirtualGamePadManger.IOnPlayerListenerAidlImp listener) {
        this.manager = manager;
        this.listener = listener;
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        if (ConfigBuilder.debug) {
            LogUtils.logDebug("onServiceDisconnected:ComponentName:" + name);
        }
        if (manager.mReceiveBinder != null) {
            try {
                manager.mReceiveBinder.unregistListrener(listener);
                if (manager.mVGPRequestDataListenerStub != null) {
                    manager.mReceiveBinder.unregistVGPRequestDataListrener(manager.mVGPRequestDataListenerStub);
                }
                // The proxy is forgotten only if both unregister calls succeed; a dead binder is
                // dropped either way, so a later proxy is stored and registered on reconnect.
                manager.mVGPRequestDataListenerStub = null;
                manager.mReceiveBinder = null;
            } catch (RemoteException e) {
                e.printStackTrace();
                manager.mReceiveBinder = null;
            }
        }
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        if (ConfigBuilder.debug) {
            LogUtils.logDebug("onServiceConnected:ComponentName:" + name);
        }
        try {
            // The handler exists before the listener is registered, so the first callback finds it.
            manager.handler = new VirtualPlayerHandler(manager);
            manager.mReceiveBinder = IVGPAidl.Stub.asInterface(service);
            manager.mReceiveBinder.registListener(listener);
            // A proxy set later arrives through setVGPGameRequestDataProxy.
            if (manager.mVGPRequestDataListenerStub != null) {
                manager.mReceiveBinder.registVGPRequestDataListener(manager.mVGPRequestDataListenerStub);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
