package cn.elreza.gamepad.server;

import java.util.List;

/**
 * The host's game list, which phones may browse and start games from.
 */
public interface GameListCallback {
    List<MGameSummary> getGameList();

    void startGame(int gameId);

    /**
     * A phone connected while no game runs.
     */
    void onPlayerReady();
}
