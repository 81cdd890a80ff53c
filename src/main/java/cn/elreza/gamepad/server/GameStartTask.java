package cn.elreza.gamepad.server;

/**
 * Starts the game a phone asked for, on the server's handler thread.
 */
class GameStartTask implements Runnable {
    final GameServer server;
    final int gameId;

    GameStartTask(GameServer server, int gameId) {
        this.server = server;
        this.gameId = gameId;
    }

    @Override
    public void run() {
        server.gameListProvider.startGame(gameId);
    }
}
