/*
 * Read access to a search request's pid and name, as text or raw UTF-8 bytes, its protocol
 * version, and a presence check for each.
 */
package cn.elreza.gamepad.server;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageOrBuilder;

public interface KOMsgProtos$SearchReqOrBuilder extends MessageOrBuilder {
    String getName();

    ByteString getNameBytes();

    String getPid();

    ByteString getPidBytes();

    int getProtocolVersion();

    boolean hasName();

    boolean hasPid();

    boolean hasProtocolVersion();
}
