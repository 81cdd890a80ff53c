/*
 * Parses KOMsgProtos$QuitReq: parsePartialFrom passes the coded stream to the message's stream
 * constructor, and AbstractParser's parseFrom methods build on that and then check the required
 * fields.
 */
package cn.elreza.gamepad.server;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.InvalidProtocolBufferException;

final class QuitReqParser extends AbstractParser<KOMsgProtos$QuitReq> {
    @Override
    public KOMsgProtos$QuitReq parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return new KOMsgProtos$QuitReq(input, extensionRegistry);
    }
}
