package cn.elreza.gamepad.virtual;

import android.annotation.SuppressLint;
import android.app.Instrumentation;
import android.content.ComponentName;
import android.content.Context;
import android.content.ServiceConnection;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.os.RemoteException;
import android.util.SparseArray;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.Window;

import cn.elreza.gamepad.ConfigBuilder;
import cn.elreza.gamepad.GamePadManager;
import cn.elreza.gamepad.bean.Player;
import cn.elreza.gamepad.utils.GamePadLog;

import java.util.ArrayDeque;
import java.util.Locale;

/**
 * Binds the virtual gamepad service, receives player and input events from it, and replays them
 * into the window set by switchWindowToken.
 */
public class VirtualGamePadManger {
    private Context mApplication;
    private ServiceConnection mServiceConnection;
    public Window.Callback mWindowToken;
    /**
     * 拿到虚拟手柄的mReceiveBinder，实现无界面通讯
     */
    IVGPAidl mReceiveBinder;
    private IOnVGPRequestDataListenerAidl mVGPRequestDataListenerStub;


    private VirtualGamePadManger() {
    }

    public static class SingletonHolder {
        public static VirtualGamePadManger instace;

        static {
            instace = new VirtualGamePadManger();
        }
    }

    /**
     * Initialisation runs only while mApplication is null; because stop() clears it, the next call
     * after stop() binds the service again.
     */
    public static VirtualGamePadManger getInstacnce(Context appliction) {
        if (SingletonHolder.instace.mApplication == null) {
            SingletonHolder.instace.initServer(appliction);
        }
        return SingletonHolder.instace;
    }

    public void switchWindowToken(Window.Callback callback) {
        this.mWindowToken = callback;
    }


    public void initServer(Context appliction) {
        if (appliction == null) {
            throw new NullPointerException("Application is not null");
        }
        mApplication = appliction;

        //绑定虚拟手柄服务，连接后注册玩家监听和请求数据监听
        final IOnPlayerListenerAidlImp playerListener = new IOnPlayerListenerAidlImp();
        mServiceConnection = new ServiceConnection() {
            @Override
            public void onServiceDisconnected(ComponentName componentName) {
                if (ConfigBuilder.debug) {
                    GamePadLog.logDebug("onServiceDisconnected:ComponentName:" + componentName);
                }
                if (mReceiveBinder == null) {
                    return;
                }
                try {
                    mReceiveBinder.unregistListrener(playerListener);
                    if (mVGPRequestDataListenerStub != null) {
                        mReceiveBinder.unregistVGPRequestDataListrener(mVGPRequestDataListenerStub);
                    }
                    mVGPRequestDataListenerStub = null;
                    mReceiveBinder = null;
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
                if (ConfigBuilder.debug) {
                    GamePadLog.logDebug("onServiceConnected:ComponentName:" + componentName);
                }
                try {
                    mReceiveBinder = IVGPAidl.Stub.asInterface(iBinder);
                    mReceiveBinder.registListener(playerListener);//链接成功后注册一个linstener
                    // Registers the proxy stored by setVGPGameRequestDataProxy before connecting;
                    // a proxy set later is registered by that method itself.
                    mReceiveBinder.registVGPRequestDataListener(mVGPRequestDataListenerStub);

                    // ServiceConnection callbacks arrive on the main thread, so this handler posts
                    // to the main Looper; creating it also starts the instrumentation thread.
                    handler = new PlayerMessageHandler();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };

        VirtualGamdPadService.bindServiceAsAPP(mApplication, mServiceConnection);
    }

    /**
     * Messages are removed before the reference is dropped, so nothing queued before stop()
     * reaches the window afterwards.
     */
    public void stop() {
        if (mServiceConnection != null) {
            VirtualGamdPadService.unbindServiceConnect(mApplication, mServiceConnection);
            mServiceConnection = null;
        }
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
        mWindowToken = null;
        mApplication = null;
        // Quitting the Looper ends InstrumentationThread.run(); without it the thread would keep
        // waiting for messages.
        if (mInstrumentationHandlerThread != null && mInstrumentationHandlerThread.looperHandler != null) {
            mInstrumentationHandlerThread.looperHandler.getLooper().quit();
            mInstrumentationHandlerThread = null;
        }
    }

    final int WHAT_ONPLAYERKEYEVENT = 1;
    final int WHAT_ONPLAYERENTER = 2;
    final int WHAT_ONPLAYEREXIT = 3;
    final int WHAT_onPlayerMotionEvent = 4;
    /**
     * Events are push()ed at the front and taken with pollLast() from the back, so they come out
     * oldest first; each event is matched by exactly one message.
     */
    private ArrayDeque<MotionEvent> mMotionEventDeque = new ArrayDeque<>();
    private ArrayDeque<KeyEvent> mKeyEventDeque = new ArrayDeque<>();
    private SparseArray<Player> mPlayers = new SparseArray<>();
    Instrumentation mInstrumentation = new Instrumentation();
    PlayerMessageHandler handler;
    InstrumentationThread mInstrumentationHandlerThread;

    /**
     * Instrumentation.sendKeySync and sendPointerSync may not run on the main thread, so injected
     * events are sent from this thread's own Looper.
     */
    class InstrumentationThread extends Thread {
        public Handler looperHandler;

        @Override
        public void run() {
            Looper.prepare();
            // looperHandler is assigned only once run() starts, so callers check it for null;
            // messages sent before then are not forwarded.
            looperHandler = new Handler() {
                @Override
                public void handleMessage(Message msg) {
                    // Messages arriving after the window callback was cleared are ignored, and
                    // their event stays in the deque.
                    if (mWindowToken == null) {
                        return;
                    }
                    try {
                        switch (msg.what) {
                            case WHAT_ONPLAYERKEYEVENT:
                                mInstrumentation.sendKeySync(mKeyEventDeque.pollLast());
                                break;

                            case WHAT_onPlayerMotionEvent:
                                mInstrumentation.sendPointerSync(mMotionEventDeque.pollLast());
                                break;

                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        if (e instanceof NullPointerException) {
                            for (int i = 0; i < mPlayers.size(); i++) {
                                GamePadManager.getInstance().addVirtualPlayer(mPlayers.valueAt(i));
                            }
                        }
                    }
                }
            };
            Looper.loop();
        }
    }

    @SuppressLint("HandlerLeak")
    private class PlayerMessageHandler extends Handler {
        public PlayerMessageHandler() {
            mInstrumentationHandlerThread = new InstrumentationThread();
            mInstrumentationHandlerThread.start();
        }

        @Override
        public void handleMessage(Message msg) {
            if (mWindowToken == null) {
                return;
            }
            try {
                // Every message first re-adds all known players to GamePadManager, before the
                // event is dispatched.
                syncVirtualPlayers();
                if (ConfigBuilder.debug) {
                    GamePadLog.logDebug("OnPlayerListenerHandlert:handleMessage:what:" + msg.what + ".mode:" + GamePadManager.getInstance().getMode());
                }
                switch (msg.what) {
                    case WHAT_ONPLAYERKEYEVENT:
                        // Mode 0 hands the event straight to the window callback on this thread;
                        // any other mode forwards only the message code, and the instrumentation
                        // thread polls the deque itself.
                        if (GamePadManager.getInstance().getMode() == 0) {
                            mWindowToken.dispatchKeyEvent(mKeyEventDeque.pollLast());
                            return;
                        } else {
                            if (mInstrumentationHandlerThread.looperHandler != null) {
                                mInstrumentationHandlerThread.looperHandler.sendMessage(Message.obtain(mInstrumentationHandlerThread.looperHandler, msg.what));
                            }
                            return;
                        }

                    case WHAT_ONPLAYERENTER:
                        //给Client 播放器设置虚拟手柄
                        break;

                    case WHAT_ONPLAYEREXIT:
                        for (int i = 0; i < mPlayers.size(); i++) {
                            GamePadManager.getInstance().removeVirtualPlayer(mPlayers.get((int) msg.obj).getGamePad().deviceId);
                        }

                        return;

                    case WHAT_onPlayerMotionEvent:
                        if (GamePadManager.getInstance().getMode() == 0) {
                            mWindowToken.dispatchGenericMotionEvent(mMotionEventDeque.pollLast());
                        } else {
                            if (mInstrumentationHandlerThread.looperHandler != null) {
                                mInstrumentationHandlerThread.looperHandler.sendMessage(Message.obtain(mInstrumentationHandlerThread.looperHandler, msg.what));
                            }
                        }
                        break;

                    default:
                        return;
                }
                //给Client 播放器设置虚拟手柄 WHAT_ONPLAYERENTER  WHAT_onPlayerMotionEvent
                for (int i = 0; i < mPlayers.size(); i++) {
                    GamePadManager.getInstance().addVirtualPlayer(mPlayers.get((int) msg.obj));
                }

            } catch (Exception e) {
                if (ConfigBuilder.debug) {
                    GamePadLog.logWarn("OnPlayerListenerHandlert:exception message:" + e.getMessage());
                }
                e.printStackTrace();
                if (e instanceof NullPointerException) {
                    syncVirtualPlayers();
                }
            }
        }
    }

    private class IOnPlayerListenerAidlImp extends IOnPlayerListenerAidl.Stub {

        @Override
        public void OnPlayerEnter(Player player) throws RemoteException {
            // Players are keyed by gamepad deviceId, so a later event from the same device
            // replaces the stored Player.
            mPlayers.put(player.gamePad.deviceId, player);
            handler.sendMessage(Message.obtain(handler, WHAT_ONPLAYERENTER, player.getGamePad().deviceId));
        }

        @Override
        public void OnPlayerExit(Player player) throws RemoteException {
            mPlayers.put(player.gamePad.deviceId, player);
            handler.sendMessage(Message.obtain(handler, WHAT_ONPLAYEREXIT, player.getGamePad().deviceId));
        }

        @Override
        public boolean onPlayerKeyEvent(Player player, KeyEvent event) throws RemoteException {

            if (ConfigBuilder.debug) {
                GamePadLog.logDebug(String.format(Locale.getDefault()
                        , "onPlayerKeyEvent:Instrumentation[%d]->%s", player.id, event));
            }
            mPlayers.put(player.gamePad.deviceId, player);

            // Called on a binder thread; the event is queued first so it is already in the deque
            // when the handler's message arrives.
            mKeyEventDeque.push(event);
            handler.sendEmptyMessage(WHAT_ONPLAYERKEYEVENT);
            return true;
        }

        @Override
        public boolean onPlayerMotionEvent(Player player, MotionEvent event) throws RemoteException {
            mPlayers.put(player.id, player);

            mMotionEventDeque.push(event);
            handler.sendEmptyMessage(WHAT_onPlayerMotionEvent);
            for (int i = 0; i < mPlayers.size(); i++) {
                GamePadManager.getInstance().addVirtualPlayer(mPlayers.valueAt(i));
            }
            return true;
        }
    }

    public void notifyGameEntered(String pGameName, int pGameId, int pEmuType) {
        if (mReceiveBinder != null) {
            try {
                mReceiveBinder.notifyGameEntered(pGameName, pGameId, pEmuType);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 通知VGP游戏退出
     */
    public void notifyGameExited() {
        if (mReceiveBinder != null) {
            try {
                mReceiveBinder.notifyGameExited();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 给VirtualGamePadServer设置代理，供VGP手柄在需要加载游戏列表时回调，返回游戏列表
     */
    public void setVGPGameRequestDataProxy(IOnVGPRequestDataListenerAidl gameRequestDataProxy) {
        try {
            // The previous proxy is unregistered before being replaced, so the service never holds
            // two proxies from this manager.
            if (mReceiveBinder != null && mVGPRequestDataListenerStub != null) {
                mReceiveBinder.unregistVGPRequestDataListrener(mVGPRequestDataListenerStub);
            }
            mVGPRequestDataListenerStub = gameRequestDataProxy;
            // Without a connection the proxy is only stored and is registered in
            // onServiceConnected.
            if (mReceiveBinder != null) {
                mReceiveBinder.registVGPRequestDataListener(gameRequestDataProxy);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void syncVirtualPlayers() {
        for (int i = 0; i < mPlayers.size(); i++) {
            GamePadManager.getInstance().addVirtualPlayer(mPlayers.valueAt(i));
        }
    }
}
