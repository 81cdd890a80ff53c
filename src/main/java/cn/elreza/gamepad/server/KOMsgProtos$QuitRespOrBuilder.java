/*
 * Read access to a quit response's pid, as text or raw bytes, and to its state, with presence
 * checks.
 */
package cn.elreza.gamepad.server;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageOrBuilder;

public interface KOMsgProtos$QuitRespOrBuilder extends MessageOrBuilder {
    String getPid();

    ByteString getPidBytes();

    int getState();

    boolean hasPid();

    boolean hasState();
}
