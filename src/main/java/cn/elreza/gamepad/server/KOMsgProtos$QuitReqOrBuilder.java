/*
 * Read-only accessors for the quit request's pid, as a String or as raw bytes, plus a presence
 * check.
 */
package cn.elreza.gamepad.server;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageOrBuilder;

public interface KOMsgProtos$QuitReqOrBuilder extends MessageOrBuilder {

   boolean hasPid();

   String getPid();

   ByteString getPidBytes();
}
