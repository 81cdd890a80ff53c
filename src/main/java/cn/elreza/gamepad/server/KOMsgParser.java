/*
 * Parses a KOMsgProtos$KOMsg from a protobuf input stream by handing the stream and extension
 * registry to the message's reading constructor; AbstractParser builds its other parse methods on
 * this.
 */
package cn.elreza.gamepad.server;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.InvalidProtocolBufferException;

final class KOMsgParser extends AbstractParser<KOMsgProtos$KOMsg> {
    @Override
    public KOMsgProtos$KOMsg parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return new KOMsgProtos$KOMsg(input, extensionRegistry);
    }
}
