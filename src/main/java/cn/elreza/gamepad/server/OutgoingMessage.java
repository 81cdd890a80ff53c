package cn.elreza.gamepad.server;

import java.net.SocketAddress;

/**
 * A reply waiting to go out: the message and the address it goes to.
 */
class OutgoingMessage {
    final KOMsgProtos$KOMsg message;
    final SocketAddress address;

    OutgoingMessage(KOMsgProtos$KOMsg message, SocketAddress address) {
        this.message = message;
        this.address = address;
    }
}
