/*
 * Implements the game-list callback by passing each call to the static remote binder in IVGPSImp.
 * Any exception is printed and swallowed, so getGameList then returns null and the void calls
 * simply do nothing.
 */
package cn.elreza.gamepad.virtual;

import cn.elreza.gamepad.server.GameListCallback;
import cn.elreza.gamepad.server.MGameSummary;

import java.util.List;

class GameListProxy implements GameListCallback {
    final IVGPSImp service;

    GameListProxy(IVGPSImp service) {
        this.service = service;
    }

    @Override
    public List<MGameSummary> getGameList() {
        try {
            return IVGPSImp.mBinder.onRequestMyGameList();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Reached only when the remote call throws, so callers must handle a null list.
        return null;
    }

    @Override
    public void startGame(int gameId) {
        try {
            IVGPSImp.mBinder.startMyGameById(gameId);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onPlayerReady() {
        try {
            // Player readiness is passed on as the binder's startKoTvGamebox call.
            IVGPSImp.mBinder.startKoTvGamebox();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
