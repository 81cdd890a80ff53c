/*
 * Read-only protobuf accessor contract for a connect response, implemented by both the built
 * message and its builder; has-methods report whether each optional field was set before callers
 * read it.
 */
package cn.elreza.gamepad.server;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageOrBuilder;

public interface KOMsgProtos$ConnectRespOrBuilder extends MessageOrBuilder {
    KOMsgProtos$GameInfo getGame();

    /**
     * Gives a read view of the nested game field without building it.
     */
    KOMsgProtos$GameInfoOrBuilder getGameOrBuilder();

    String getName();

    ByteString getNameBytes();

    String getPid();

    ByteString getPidBytes();

    int getServiceType();

    String getServiceVersion();

    ByteString getServiceVersionBytes();

    boolean hasGame();

    boolean hasName();

    boolean hasPid();

    boolean hasServiceType();

    boolean hasServiceVersion();
}
