/*
 * Client-side singleton that binds to the virtual gamepad service and receives player callbacks
 * through its IOnPlayerListenerAidlImp stub. On binder threads, each callback stores the reporting
 * player in mPlayers, pushes key or motion events onto the deques and posts a message to
 * VirtualPlayerHandler. initServer must run first, and getInstacnce calls it while no context is
 * set. The handler and mReceiveBinder are set only once the service connects. stop tears these
 * down and clears the context, so the next getInstacnce binds again. The class also relays game
 * enter and exit notices and a request-data listener to the remote side.
 */
package cn.elreza.gamepad.virtual;

import android.app.Instrumentation;
import android.content.Context;
import android.content.ServiceConnection;
import android.os.Message;
import android.util.SparseArray;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.Window;

import cn.elreza.gamepad.ConfigBuilder;
import cn.elreza.gamepad.GamePadManager;
import cn.elreza.gamepad.bean.Player;
import cn.elreza.gamepad.utils.LogUtils;

import java.util.Locale;
import java.util.concurrent.LinkedBlockingDeque;

public class VirtualGamePadManger {

    /**
     * These message codes are shared with the handler. dropEvent relies on 1 meaning a key event
     * and 4 a motion event, and the enter and exit messages carry the device id as obj.
     */
    final int WHAT_ONPLAYERKEYEVENT = 1;

    final int WHAT_ONPLAYERENTER = 2;

    final int WHAT_ONPLAYEREXIT = 3;

    final int WHAT_onPlayerMotionEvent = 4;


    /**
     * Set by switchWindowToken and cleared by stop.
     */
    public Window.Callback mWindowCallback;




    /**
     * The remote service interface. It is null until onServiceConnected runs and again after a
     * disconnect.
     */
    IVGPAidl mReceiveBinder;

    /**
     * Kept while unbound, so onServiceConnected can register it on the next connection.
     */
    IOnVGPRequestDataListenerAidl mVGPRequestDataListenerStub;


    /**
     * Events are push()ed onto the head of these deques.
     * That is on the binder thread, and the handlers' threads poll their tails, so the deques are
     * thread-safe ones.
     */
    LinkedBlockingDeque<MotionEvent> mMotionEventDeque = new LinkedBlockingDeque<MotionEvent>();
    LinkedBlockingDeque<KeyEvent> mKeyEventDeque = new LinkedBlockingDeque<KeyEvent>();

    /**
     * Players are keyed by gamepad deviceId; exit removes the player.
     */
    SparseArray<Player> mPlayers = new SparseArray<Player>();

    /**
     * Created anew on each service connection; it is null before the first connection and after
     * stop.
     */
    VirtualPlayerHandler handler;

    private Context mApplication;

    private ServiceConnection mServiceConnection;

    InstrumentationThread mInstrumentationHandlerThread;

    Instrumentation mInstrumentation = new Instrumentation();


    VirtualGamePadManger() {
    }

    public static VirtualGamePadManger getInstacnce(Context application) {
        // mApplication serves as the initialised flag. It is null before the first call and after
        // stop, so that call binds the service. Later calls return the same instance without
        // rebinding and ignore their context argument.
        if (SingletonHolder.instace.mApplication == null) {
            SingletonHolder.instace.initServer(application);
        }
        return SingletonHolder.instace;
    }

    public void switchWindowToken(Window.Callback window) {
        mWindowCallback = window;
    }

    public void initServer(Context application) {
        if (application == null) {
            throw new NullPointerException("Application is not null");
        }
        mApplication = application;
        IOnPlayerListenerAidlImp aidl = new IOnPlayerListenerAidlImp(this);
        mServiceConnection = new VirtualServiceConnection(this, aidl);
        // Nothing is connected yet when this returns; the binder and handler are assigned later in
        // VirtualServiceConnection.onServiceConnected.
        VirtualGamdPadService.bindServiceAsAPP(mApplication, mServiceConnection);
    }


    public void stop() {
        if (mServiceConnection != null) {
            // Unbinding calls no onServiceDisconnected, so its unregistering runs here; otherwise
            // the service's static binder keeps this listener and the next bind adds another.
            mServiceConnection.onServiceDisconnected(null);
            VirtualGamdPadService.unbindServiceConnect(mApplication, mServiceConnection);
            mServiceConnection = null;
        }
        if (handler != null) {
            // Pending messages are discarded, but events already pushed onto the deques stay in
            // them.
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
        mWindowCallback = null;
        mApplication = null;
        if (mInstrumentationHandlerThread != null) {
            // The looper is quit only if the thread has created its handler; otherwise the thread
            // reference is kept.
            if (mInstrumentationHandlerThread.handler != null) {
                mInstrumentationHandlerThread.handler.getLooper().quit();
                mInstrumentationHandlerThread = null;
            }
        }
    }


    public void notifyGameEntered(String gameName, int gameId, int emuType) {
        // Without a connection the notice is skipped, not queued.
        if (mReceiveBinder != null) {
            try {
                mReceiveBinder.notifyGameEntered(gameName, gameId, emuType);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public void notifyGameExited() {
        if (mReceiveBinder != null) {
            try {
                mReceiveBinder.notifyGameExited();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public void setVGPGameRequestDataProxy(IOnVGPRequestDataListenerAidl aidl) {
        try {
            // The old listener is unregistered before the field is replaced, so switching proxies
            // does not leave the old one registered. If that call throws, the field keeps its old
            // value.
            if (mReceiveBinder != null && mVGPRequestDataListenerStub != null) {
                mReceiveBinder.unregistVGPRequestDataListrener(mVGPRequestDataListenerStub);
            }
            // Stored even when unbound, so the next connection can register it.
            mVGPRequestDataListenerStub = aidl;
            if (mReceiveBinder != null) {
                mReceiveBinder.registVGPRequestDataListener(mVGPRequestDataListenerStub);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Drops the event of a key (1) or motion (4) message that is not delivered, so that the next
     * message takes its own event and the deques do not grow.
     */
    void dropEvent(int what) {
        // Push adds at the head and pollLast takes the tail, so dropEvent(1) discards the oldest
        // queued key event.
        if (what == WHAT_ONPLAYERKEYEVENT) {
            mKeyEventDeque.pollLast();
        } else if (what == WHAT_onPlayerMotionEvent) {
            mMotionEventDeque.pollLast();
        }
    }

    /**
     * Adds every remembered player back to GamePadManager. Exited players were already taken out
     * of mPlayers, so only players that entered or sent events return.
     */
    public void syncVirtualPlayers() {
        Player player = null;
        for (int i = 0; i < mPlayers.size(); i++) {
            player = mPlayers.valueAt(i);
            GamePadManager.getInstance().addVirtualPlayer(player);
        }
    }

    static class IOnPlayerListenerAidlImp extends IOnPlayerListenerAidl.Stub {
        private final VirtualGamePadManger manager;

        IOnPlayerListenerAidlImp(VirtualGamePadManger manager) {
            this.manager = manager;
        }

        @Override
        public void OnPlayerEnter(Player gpad) {
            // Keyed by deviceId, so a second enter from the same pad replaces the earlier Player.
            manager.mPlayers.put(gpad.gamePad.deviceId, gpad);
            // The device id travels as the message obj, and the handler deals with the entry on
            // its own thread.
            manager.handler.sendMessage(Message.obtain(manager.handler, manager.WHAT_ONPLAYERENTER, gpad.getGamePad().deviceId));
        }

        @Override
        public void OnPlayerExit(Player gpad) {
            // The player leaves mPlayers, so no later syncVirtualPlayers adds it back.
            manager.mPlayers.remove(gpad.gamePad.deviceId);
            manager.handler.sendMessage(Message.obtain(manager.handler, manager.WHAT_ONPLAYEREXIT, gpad.getGamePad().deviceId));
        }


        @Override
        public boolean onPlayerKeyEvent(Player gpad, KeyEvent event) {
            if (ConfigBuilder.debug) {
                LogUtils.logDebug(String.format(Locale.getDefault(), "onPlayerKeyEvent:Instrumentation[%d]->%s", gpad.id, event));
            }
            // Each key event also refreshes the stored player, so a pad seen only through events
            // is still remembered.
            manager.mPlayers.put(gpad.gamePad.deviceId, gpad);
            // The event is pushed before the message is sent, so it is already queued when the
            // handler takes it.
            manager.mKeyEventDeque.push(event);
            manager.handler.sendEmptyMessage(manager.WHAT_ONPLAYERKEYEVENT);
            // Reports the event as handled at once, before the handler has delivered it.
            return true;
        }

        @Override
        public boolean onPlayerMotionEvent(Player gpad, MotionEvent event) {
            manager.mPlayers.put(gpad.gamePad.deviceId, gpad);
            manager.mMotionEventDeque.push(event);
            manager.handler.sendMessage(Message.obtain(manager.handler, manager.WHAT_onPlayerMotionEvent, gpad.getGamePad().deviceId));
            // Unlike key events, each motion event also resyncs every player with GamePadManager
            // on the binder thread.
            manager.syncVirtualPlayers();
            return true;
        }
    }

    public static class SingletonHolder {

        /**
         * Created when SingletonHolder loads. The constructor is package-private, so other
         * packages go through getInstacnce.
         */
        public static VirtualGamePadManger instace = new VirtualGamePadManger();
    }
}
