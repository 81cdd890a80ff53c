package cn.elreza.gamepad.server;

import cn.elreza.gamepad.KeyEventConverter;
import cn.elreza.gamepad.vo.GamePad;

import java.net.SocketAddress;

/**
 * Makes a virtual pad of a phone that connects for the first time, has the callback register it,
 * and answers with the player number it got.
 */
class ConnectTask implements Runnable {
    final GameServer server;
    final PeerInfo peer;
    final SocketAddress address;

    ConnectTask(GameServer server, PeerInfo peer, SocketAddress address) {
        this.server = server;
        this.peer = peer;
        this.address = address;
    }

    @Override
    public void run() {
        GamePad gamePad = new GamePad();
        gamePad.isVirtual = true;
        gamePad.socketAddress = address;
        gamePad.name = peer.name;
        gamePad.label = peer.label;
        gamePad.descriptor = server.connectionKey(peer);
        gamePad.deviceId = server.playerIndexOf(address);
        // An empty map: the phone's key codes pass through as they are, bar an unmapped SELECT,
        // which the converter drops as it does for every pad.
        gamePad.keyMap = new KeyEventConverter();
        if (server.callback != null) {
            server.callback.onPadConnected(gamePad);
        }
        server.enqueue(new OutgoingMessage(server.buildConnectResponse(server.gameInfo, gamePad.playerId), address));
        server.markActive(gamePad);
        if (server.gameListProvider != null && server.gameInfo.isDefaultGame()) {
            server.gameListProvider.onPlayerReady();
        }
    }
}
