/*
 * Read-only view of a game list response: server id and game list as String or bytes, plus an
 * operation number, each with a presence check.
 */
package cn.elreza.gamepad.server;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageOrBuilder;

public interface KOMsgProtos$GameListResponseOrBuilder extends MessageOrBuilder {

    boolean hasServerId();

    String getServerId();

    ByteString getServerIdBytes();

    boolean hasGameList();

    String getGameList();

    ByteString getGameListBytes();

    boolean hasOperation();

    int getOperation();

}
