package cn.elreza.gamepad.server;

import java.net.SocketAddress;

/**
 * The phone that asked to connect, as its ConnectReq describes it.
 */
class PeerInfo {
    SocketAddress address;
    /**
     * ConnectReq.name
     */
    String name;
    /**
     * ConnectReq.pid
     */
    String label;
    /**
     * ConnectReq.clientVersion
     */
    String id;
}
