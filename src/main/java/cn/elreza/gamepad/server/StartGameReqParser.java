/*
 * Parses KOMsgProtos$StartGameReq: parsePartialFrom passes the coded stream to the message's
 * stream constructor, and AbstractParser's parseFrom methods build on that and then check that the
 * game id and client id are both present.
 */
package cn.elreza.gamepad.server;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.InvalidProtocolBufferException;

final class StartGameReqParser extends AbstractParser<KOMsgProtos$StartGameReq> {
    @Override
    public KOMsgProtos$StartGameReq parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return new KOMsgProtos$StartGameReq(input, extensionRegistry);
    }
}
