/*
 * Read-only view shared by the start-game reply message and its builder.
 */
package cn.elreza.gamepad.server;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageOrBuilder;

public interface KOMsgProtos$StartGameResponseOrBuilder extends MessageOrBuilder {
    boolean hasServerId();

    String getServerId();

    ByteString getServerIdBytes();

    boolean hasResult();

    int getResult();
}
