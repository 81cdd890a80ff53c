package cn.elreza.gamepad.server;

import java.net.SocketAddress;

/**
 * What UdpServer hands the messages it receives to, and takes the replies from.
 */
interface MessageHandler {
    /**
     * Called on the server thread for each message received.
     */
    void onMessage(KOMsgProtos$KOMsg message, SocketAddress address);

    /**
     * The next reply to send, or null when none is waiting.
     */
    OutgoingMessage pollOutgoing();

    boolean hasPendingWrites();
}
