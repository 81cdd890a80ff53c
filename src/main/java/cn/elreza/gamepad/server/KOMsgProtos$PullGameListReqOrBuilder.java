/*
 * Read-only accessors for the game-list request's clientId and userId, each available as a String
 * or raw bytes along with a presence check.
 */
package cn.elreza.gamepad.server;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageOrBuilder;

public interface KOMsgProtos$PullGameListReqOrBuilder extends MessageOrBuilder {

   boolean hasClientId();

   String getClientId();

   ByteString getClientIdBytes();

   boolean hasUserId();

   String getUserId();

   ByteString getUserIdBytes();
}
