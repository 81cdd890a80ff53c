/*
 * Parses a GameInfo by handing the stream to the message's parsing constructor. AbstractParser
 * builds its other parse methods on parsePartialFrom, which may return a message still missing
 * required fields.
 */
package cn.elreza.gamepad.server;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.InvalidProtocolBufferException;

final class GameInfoParser extends AbstractParser<KOMsgProtos$GameInfo> {
    @Override
    public KOMsgProtos$GameInfo parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return new KOMsgProtos$GameInfo(input, extensionRegistry);
    }
}
