/*
 * Relays calls between a remote caller and two lists of registered callbacks. Player listeners get
 * player entry and exit notices plus motion and key events, which arrive through this binder's own
 * listener methods. Request-data listeners answer game-list queries and start-game requests. Each
 * relay calls the list's entries in order, and an entry whose call throws DeadObjectException is
 * removed. Game entered and exited notices skip both lists and go to the GameServer singleton as
 * an MGameInfo.
 */
package cn.elreza.gamepad.virtual;

import android.os.DeadObjectException;
import android.os.RemoteException;
import android.view.KeyEvent;
import android.view.MotionEvent;

import cn.elreza.gamepad.ConfigBuilder;
import cn.elreza.gamepad.bean.Player;
import cn.elreza.gamepad.server.GameServer;
import cn.elreza.gamepad.server.MGameInfo;
import cn.elreza.gamepad.server.MGameSummary;
import cn.elreza.gamepad.utils.GamePadLog;

import java.util.ArrayList;
import java.util.List;

/**
 * The binder is both the service stub and a listener of each kind, so events handed to it as a
 * listener are fanned out to whatever listeners were registered with it.
 */
public class VirtualGamePadBinder extends IVGPAidl.Stub implements IOnPlayerListenerAidl, IOnVGPRequestDataListenerAidl {


    /**
     * add does not check for duplicates, so a listener registered twice gets every event twice,
     * and one unregister call removes only its first occurrence.
     */
    ArrayList<IOnPlayerListenerAidl> listenerList = new ArrayList<>();
    /**
     * Same registration rules as listenerList. Both lists are plain ArrayLists with no locking
     * here, so callers of register, unregister and dispatch share them unguarded.
     */
    ArrayList<IOnVGPRequestDataListenerAidl> mVGPRequestDatalistenerList = new ArrayList<>();

    @Override
    public void registListener(IOnPlayerListenerAidl listener) throws RemoteException {
        if (ConfigBuilder.debug) {
            GamePadLog.logDebug("Binnder:registListener:" + listener);
        }
        listenerList.add(listener);
    }

    @Override
    public void unregistListrener(IOnPlayerListenerAidl listener) throws RemoteException {
        if (ConfigBuilder.debug) {
            GamePadLog.logDebug("Binnder:unregistListrener:" + listener);
        }
        // remove uses equals and drops the first match; an unknown or null listener leaves the
        // list unchanged.
        listenerList.remove(listener);
    }

    private void dispatchMontionEvent(Player player, MotionEvent event) {
        if (ConfigBuilder.debug) {
            GamePadLog.logDebug("Binnder:dispatchMontionEvent:" + event);
        }
        // The listener is declared outside the try so the catch can tell which entry threw; it is
        // the entry whose call failed.
        IOnPlayerListenerAidl listener = null;
        try {
            for (int i = 0; i < listenerList.size(); i++) {
                listener = listenerList.get(i);
                // Any exception ends the loop, so entries after the failing one miss this event.
                // Only DeadObjectException also removes the failing entry.
                listener.onPlayerMotionEvent(player, event);
            }
        } catch (Exception e) {
            e.printStackTrace();
            if (e instanceof DeadObjectException) {
                try {
                    // Removal goes through unregistListrener so it is logged like a client
                    // unregister; its RemoteException is caught locally and not passed on.
                    unregistListrener(listener);
                } catch (Exception e1) {
                    e1.printStackTrace();
                }
            }
        }
    }

    private void dispatchKeyEvent(Player player, KeyEvent event) {
        if (ConfigBuilder.debug) {
            GamePadLog.logDebug("Binnder:dispatchKeyEvent:" + event);
        }
        // Same dispatch and removal pattern as dispatchMontionEvent, with onPlayerKeyEvent as the
        // per-listener call.
        IOnPlayerListenerAidl listener = null;
        try {
            for (int i = 0; i < listenerList.size(); i++) {
                listener = listenerList.get(i);
                listener.onPlayerKeyEvent(player, event);
            }
        } catch (Exception e) {
            e.printStackTrace();
            if (e instanceof DeadObjectException) {
                try {
                    unregistListrener(listener);
                } catch (Exception e1) {
                    e1.printStackTrace();
                }
            }
        }
    }

    @Override
    public void OnPlayerEnter(Player player) throws RemoteException {
        IOnPlayerListenerAidl listener = null;
        try {
            for (int i = 0; i < listenerList.size(); i++) {
                listener = listenerList.get(i);
                // Enter notices are not logged, unlike the event dispatchers, and the pass stops
                // at the first failing listener.
                listener.OnPlayerEnter(player);
            }
        } catch (Exception e) {
            e.printStackTrace();
            if (e instanceof DeadObjectException) {
                try {
                    unregistListrener(listener);
                } catch (Exception e1) {
                    e1.printStackTrace();
                }
            }
        }
    }

    @Override
    public void OnPlayerExit(Player player) throws RemoteException {
        IOnPlayerListenerAidl listener = null;
        try {
            for (int i = 0; i < listenerList.size(); i++) {
                listener = listenerList.get(i);
                listener.OnPlayerExit(player);
            }
        } catch (Exception e) {
            e.printStackTrace();
            if (e instanceof DeadObjectException) {
                try {
                    unregistListrener(listener);
                } catch (Exception e1) {
                    e1.printStackTrace();
                }
            }
        }
    }

    @Override
    public boolean onPlayerMotionEvent(Player player, MotionEvent ev) throws RemoteException {
        // Returns true whatever the listeners did; their own boolean results are ignored.
        dispatchMontionEvent(player, ev);
        return true;
    }

    @Override
    public boolean onPlayerKeyEvent(Player player, KeyEvent event) throws RemoteException {
        dispatchKeyEvent(player, event);
        return true;
    }

    /**
     * 通知Client注册一个监听获取VGP游戏对象
     *
     * @param listener 注册的监听器
     * @throws RemoteException
     */
    @Override
    public void registVGPRequestDataListener(IOnVGPRequestDataListenerAidl listener) throws RemoteException {
        if (ConfigBuilder.debug) {
            GamePadLog.logDebug("Binnder:registVGPRequestDataListener:" + listener);
        }
        mVGPRequestDatalistenerList.add(listener);
    }

    @Override
    public void unregistVGPRequestDataListrener(IOnVGPRequestDataListenerAidl listener) throws RemoteException {
        if (ConfigBuilder.debug) {
            GamePadLog.logDebug("Binnder:unregistVGPRequestDataListrener:" + listener);
        }
        mVGPRequestDatalistenerList.remove(listener);
    }

    /**
     * 通知Client获取我的游戏列表
     */
    @Override
    public List<MGameSummary> onRequestMyGameList() throws RemoteException {
        if (ConfigBuilder.debug) {
            GamePadLog.logDebug("Binnder:onRequestMyGameList");
        }
        IOnVGPRequestDataListenerAidl listener = null;
        // Results are concatenated in registration order; with two listeners returning 3 and 2
        // summaries, the caller gets 5.
        List<MGameSummary> gameSummaries = new ArrayList<>();
        try {
            for (int i = 0; i < mVGPRequestDatalistenerList.size(); i++) {
                listener = mVGPRequestDatalistenerList.get(i);
                // If an entry throws, summaries already added from earlier entries are still
                // returned, and later entries are skipped.
                gameSummaries.addAll(listener.onRequestMyGameList());
            }
        } catch (Exception e) {
            e.printStackTrace();
            if (e instanceof DeadObjectException) {
                try {
                    unregistVGPRequestDataListrener(listener);
                } catch (Exception e1) {
                    e1.printStackTrace();
                }
            }
        }
        // With no listeners registered, the result is an empty list, not null.
        return gameSummaries;
    }

    @Override
    public void startMyGameById(int gid) throws RemoteException {
        if (ConfigBuilder.debug) {
            GamePadLog.logDebug("Binnder:startMyGameById:" + gid);
        }
        IOnVGPRequestDataListenerAidl listener = null;
        try {
            for (int i = 0; i < mVGPRequestDatalistenerList.size(); i++) {
                listener = mVGPRequestDatalistenerList.get(i);
                // Every registered listener is asked to start the same gid, so with two listeners
                // the start request is issued twice.
                listener.startMyGameById(gid);
            }
        } catch (Exception e) {
            e.printStackTrace();
            if (e instanceof DeadObjectException) {
                try {
                    unregistVGPRequestDataListrener(listener);
                } catch (Exception e1) {
                    e1.printStackTrace();
                }
            }
        }
    }

    @Override
    public void startKoTvGamebox() throws RemoteException {
        if (ConfigBuilder.debug) {
            GamePadLog.logDebug("Binnder:startKoTvGamebox");
        }
        IOnVGPRequestDataListenerAidl listener = null;
        try {
            for (int i = 0; i < mVGPRequestDatalistenerList.size(); i++) {
                listener = mVGPRequestDatalistenerList.get(i);
                // Same fan-out and DeadObjectException removal as startMyGameById, with no
                // argument passed.
                listener.startKoTvGamebox();
            }
        } catch (Exception e) {
            e.printStackTrace();
            if (e instanceof DeadObjectException) {
                try {
                    unregistVGPRequestDataListrener(listener);
                } catch (Exception e1) {
                    e1.printStackTrace();
                }
            }
        }
    }

    @Override
    public void notifyGameEntered(String pGameName, int pGameId, int pEmuType) {
        // Only these three fields are filled before handing the info to GameServer.
        MGameInfo mGameInfo = new MGameInfo();
        // The parameters are copied straight into MGameInfo, for example ("a", 7, 2) gives name
        // "a", gameId 7, emuType 2, and the other fields keep their defaults.
        mGameInfo.name = pGameName;
        mGameInfo.emuType = pEmuType;
        mGameInfo.gameId = pGameId;
        // No listener list is involved; the game state change goes straight to the GameServer
        // singleton.
        GameServer.getInstance().updateGame(mGameInfo);
    }

    @Override
    public void notifyGameExited() {
        MGameInfo mGameInfo = new MGameInfo();
        // Exit is reported through the same call, as an MGameInfo with emuType EMU_T_SYS and no
        // name or id set here.
        mGameInfo.emuType = MGameInfo.EMU_T_SYS;
        GameServer.getInstance().updateGame(mGameInfo);
    }
}
