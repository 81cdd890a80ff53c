/*
 * Read accessors for the start-game request's game id and client id, implemented by
 * KOMsgProtos$StartGameReq; each has method reports presence on its own.
 */
package cn.elreza.gamepad.server;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageOrBuilder;

public interface KOMsgProtos$StartGameReqOrBuilder extends MessageOrBuilder {
    boolean hasGameId();

    int getGameId();

    boolean hasClientId();

    String getClientId();

    ByteString getClientIdBytes();
}
