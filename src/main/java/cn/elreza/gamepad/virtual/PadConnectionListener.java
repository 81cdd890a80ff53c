/*
 * Tracks virtual gamepads connecting and leaving. On connect it stores a synthetic input device
 * for the pad in the service, adds the pad as a virtual player to GamePadManager and announces the
 * matching current player to the remote binder. Removal does the reverse in mirror order. Players
 * are matched by gamepad identifier, and the loop stops after the first successful remote call.
 */
package cn.elreza.gamepad.virtual;

import android.os.RemoteException;

import cn.elreza.gamepad.ConfigBuilder;
import cn.elreza.gamepad.GamePadManager;
import cn.elreza.gamepad.bean.Player;
import cn.elreza.gamepad.server.GamePadCallback;
import cn.elreza.gamepad.utils.InputDeviceUtils;
import cn.elreza.gamepad.utils.LogUtils;
import cn.elreza.gamepad.vo.GamePad;

class PadConnectionListener implements GamePadCallback {
    final IVGPSImp service;

    PadConnectionListener(IVGPSImp service) {
        this.service = service;
    }

    @Override
    public void onPadConnected(GamePad gamePad) {
        if (ConfigBuilder.debug) {
            LogUtils.logDebug("onVGPAdded: " + gamePad);
        }
        // Keyed by deviceId, so a pad reconnecting with the same id replaces its earlier device
        // entry; onPadRemoved deletes it by the same key.
        service.inputDevices.put(gamePad.deviceId, InputDeviceUtils.createInputDevice(gamePad.deviceId, gamePad.name, gamePad.descriptor, 9528));
        // The player must be added before the list is read below, or the new pad would have no
        // player to announce.
        GamePadManager.getInstance().addVirtualPlayer(gamePad);
        Player[] currentPlayers = GamePadManager.getInstance().getCurrentPlayerList();
        for (Player currentPlayer : currentPlayers) {
            if (currentPlayer.getGamePad().getIdentifier().equals(gamePad.getIdentifier())) {
                try {
                    IVGPSImp.mBinder.OnPlayerEnter(currentPlayer);
                    // The break follows a successful call only; if the call throws, the loop goes
                    // on to any further player with the same identifier.
                    break;
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    public void onPadRemoved(GamePad gamePad) {
        if (ConfigBuilder.debug) {
            LogUtils.logDebug("onVGPRemoved: " + gamePad);
        }
        service.inputDevices.remove(gamePad.deviceId);
        Player[] currentPlayers = GamePadManager.getInstance().getCurrentPlayerList();
        for (Player currentPlayer : currentPlayers) {
            if (currentPlayer.getGamePad().getIdentifier().equals(gamePad.getIdentifier())) {
                try {
                    IVGPSImp.mBinder.OnPlayerExit(currentPlayer);
                    break;
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
            }
        }
        // Removed only after the exit callback, so the player is still in the list while the loop
        // above looks for it.
        GamePadManager.getInstance().removeVirtualPlayer(gamePad.deviceId);
    }
}
