package cn.elreza.gamepad.virtual;

import android.os.DeadObjectException;
import android.view.KeyEvent;
import android.view.MotionEvent;

import cn.elreza.gamepad.ConfigBuilder;
import cn.elreza.gamepad.bean.Player;
import cn.elreza.gamepad.server.GameServer;
import cn.elreza.gamepad.server.MGameInfo;
import cn.elreza.gamepad.server.MGameSummary;
import cn.elreza.gamepad.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Binder side of the virtual pad service. It fans player events out to every registered
 * IOnPlayerListenerAidl and data requests out to every IOnVGPRequestDataListenerAidl.
 */
public class VirtualGamePadBinder extends IVGPAidl.Stub implements IOnPlayerListenerAidl, IOnVGPRequestDataListenerAidl {

    /**
     * Listeners are kept in registration order. Adding the same listener twice notifies it twice,
     * and remove drops only one entry.
     */
    ArrayList<IOnPlayerListenerAidl> listenerList = new ArrayList<IOnPlayerListenerAidl>();

    ArrayList<IOnVGPRequestDataListenerAidl> mVGPRequestDatalistenerList = new ArrayList<IOnVGPRequestDataListenerAidl>();

    @Override
    public void registListener(IOnPlayerListenerAidl l) {
        if (ConfigBuilder.debug) {
            LogUtils.logDebug("Binnder:registListener:" + l);
        }
        listenerList.add(l);
    }

    @Override
    public void unregistListrener(IOnPlayerListenerAidl l) {
        if (ConfigBuilder.debug) {
            LogUtils.logDebug("Binnder:unregistListrener:" + l);
        }
        listenerList.remove(l);
    }

    private void dispatchMontionEvent(Player gpad, MotionEvent event) {
        if (ConfigBuilder.debug) {
            LogUtils.logDebug("Binnder:dispatchMontionEvent:" + event);
        }
        IOnPlayerListenerAidl aidl = null;
        try {
            // An exception from any listener ends the loop, so listeners after it miss this event;
            // aidl still holds the listener that threw.
            for (int i = 0; i < listenerList.size(); i++) {
                aidl = listenerList.get(i);
                aidl.onPlayerMotionEvent(gpad, event);
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Only a dead remote process is dropped from the list. Any other exception leaves the
            // listener registered.
            if (e instanceof DeadObjectException) {
                try {
                    unregistListrener(aidl);
                } catch (Exception e1) {
                    e1.printStackTrace();
                }
            }
        }
    }

    private void dispatchKeyEvent(Player gpad, KeyEvent event) {
        if (ConfigBuilder.debug) {
            LogUtils.logDebug("Binnder:dispatchKeyEvent:" + event);
        }
        IOnPlayerListenerAidl aidl = null;
        try {
            for (int i = 0; i < listenerList.size(); i++) {
                aidl = listenerList.get(i);
                aidl.onPlayerKeyEvent(gpad, event);
            }
        } catch (Exception e) {
            e.printStackTrace();
            if (e instanceof DeadObjectException) {
                try {
                    unregistListrener(aidl);
                } catch (Exception e1) {
                    e1.printStackTrace();
                }
            }
        }
    }

    @Override
    public void OnPlayerEnter(Player gpad) {
        IOnPlayerListenerAidl aidl = null;
        try {
            for (int i = 0; i < listenerList.size(); i++) {
                aidl = listenerList.get(i);
                aidl.OnPlayerEnter(gpad);
            }
        } catch (Exception e) {
            e.printStackTrace();
            if (e instanceof DeadObjectException) {
                try {
                    unregistListrener(aidl);
                } catch (Exception e1) {
                    e1.printStackTrace();
                }
            }
        }
    }

    @Override
    public void OnPlayerExit(Player gpad) {
        IOnPlayerListenerAidl aidl = null;
        try {
            for (int i = 0; i < listenerList.size(); i++) {
                aidl = listenerList.get(i);
                aidl.OnPlayerExit(gpad);
            }
        } catch (Exception e) {
            e.printStackTrace();
            if (e instanceof DeadObjectException) {
                try {
                    unregistListrener(aidl);
                } catch (Exception e1) {
                    e1.printStackTrace();
                }
            }
        }
    }


    @Override
    public boolean onPlayerMotionEvent(Player gpad, MotionEvent event) {
        dispatchMontionEvent(gpad, event);
        // Always reports the event as handled, even when no listener is registered.
        return true;
    }

    @Override
    public boolean onPlayerKeyEvent(Player gpad, KeyEvent event) {
        dispatchKeyEvent(gpad, event);
        return true;
    }

    @Override
    public void registVGPRequestDataListener(IOnVGPRequestDataListenerAidl aidl) {
        if (ConfigBuilder.debug) {
            LogUtils.logDebug("Binnder:registVGPRequestDataListener:" + aidl);
        }
        mVGPRequestDatalistenerList.add(aidl);
    }

    @Override
    public void unregistVGPRequestDataListrener(IOnVGPRequestDataListenerAidl aidl) {
        if (ConfigBuilder.debug) {
            LogUtils.logDebug("Binnder:unregistVGPRequestDataListrener:" + aidl);
        }
        mVGPRequestDatalistenerList.remove(aidl);
    }

    @Override
    public List<MGameSummary> onRequestMyGameList() {
        if (ConfigBuilder.debug) {
            LogUtils.logDebug("Binnder:onRequestMyGameList");
        }
        IOnVGPRequestDataListenerAidl aidl = null;
        // Results from every data listener are joined in list order. With no listeners this
        // returns an empty list; after a failure it keeps what earlier listeners added.
        List<MGameSummary> summaries = new ArrayList<>();
        try {
            for (int i = 0; i < mVGPRequestDatalistenerList.size(); i++) {
                aidl = mVGPRequestDatalistenerList.get(i);
                summaries.addAll(aidl.onRequestMyGameList());
            }
        } catch (Exception e) {
            e.printStackTrace();
            if (e instanceof DeadObjectException) {
                try {
                    unregistVGPRequestDataListrener(aidl);
                } catch (Exception e1) {
                    e1.printStackTrace();
                }
            }
        }
        return summaries;
    }

    @Override
    public void startMyGameById(int gameId) {
        if (ConfigBuilder.debug) {
            LogUtils.logDebug("Binnder:startMyGameById:" + gameId);
        }
        IOnVGPRequestDataListenerAidl aidl = null;
        try {
            for (int i = 0; i < mVGPRequestDatalistenerList.size(); i++) {
                aidl = mVGPRequestDatalistenerList.get(i);
                // Every registered listener is asked to start the game, not just the first.
                aidl.startMyGameById(gameId);
            }
        } catch (Exception e) {
            e.printStackTrace();
            if (e instanceof DeadObjectException) {
                try {
                    unregistVGPRequestDataListrener(aidl);
                } catch (Exception e1) {
                    e1.printStackTrace();
                }
            }
        }
    }

    @Override
    public void startKoTvGamebox() {
        if (ConfigBuilder.debug) {
            LogUtils.logDebug("Binnder:startKoTvGamebox");
        }
        IOnVGPRequestDataListenerAidl aidl = null;
        try {
            for (int i = 0; i < mVGPRequestDatalistenerList.size(); i++) {
                aidl = mVGPRequestDatalistenerList.get(i);
                aidl.startKoTvGamebox();
            }
        } catch (Exception e) {
            e.printStackTrace();
            if (e instanceof DeadObjectException) {
                try {
                    unregistVGPRequestDataListrener(aidl);
                } catch (Exception e1) {
                    e1.printStackTrace();
                }
            }
        }
    }

    /**
     * Records the game now running with GameServer.
     */
    @Override
    public void notifyGameEntered(String gameName, int gameId, int emuType) {
        MGameInfo gameInfo = new MGameInfo();
        gameInfo.name = gameName;
        gameInfo.emuType = emuType;
        gameInfo.gameId = gameId;
        GameServer.getInstance().updateGame(gameInfo);
    }

    @Override
    public void notifyGameExited() {
        MGameInfo gameInfo = new MGameInfo();
        // The exit is reported only through emuType 9999; name and gameId are left unset.
        gameInfo.emuType = 9999;
        GameServer.getInstance().updateGame(gameInfo);
    }
}
