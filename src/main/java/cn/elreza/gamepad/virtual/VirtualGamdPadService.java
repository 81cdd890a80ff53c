/*
 * Hosts the in-app virtual gamepad service. Binding with BIND_AUTO_CREATE creates it, onCreate
 * starts GameServer through IVGPSImp, onDestroy stops it, and every bind receives one shared
 * binder.
 */
package cn.elreza.gamepad.virtual;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;

/**
 * 虚拟手柄服务：在应用内绑定，onBind 返回 VirtualGamePadBinder；服务存在期间 GameServer 运行
 */
public class VirtualGamdPadService extends Service {

    private IVGPSImp imp;

    public static void bindServiceAsAPP(Context context, ServiceConnection connection) {
        context.bindService(new Intent(context, VirtualGamdPadService.class), connection, Context.BIND_AUTO_CREATE);
    }

    public static void unbindServiceConnect(Context context, ServiceConnection connection) {
        context.unbindService(connection);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // onCreate runs on the main thread, whose Looper GameServer's heartbeat uses.
        imp = new IVGPSImp();
        imp.startServer(this);
    }

    @Override
    public IBinder onBind(Intent intent) {
        // The binder is a static field, so all clients, and a service created again in the same
        // process, share one binder and its listener lists.
        return IVGPSImp.mBinder;
    }

    @Override
    public void onDestroy() {
        imp.stopServer();
        super.onDestroy();
    }
}
