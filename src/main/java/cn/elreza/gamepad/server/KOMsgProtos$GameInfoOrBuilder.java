/*
 * Read-only view of a game entry: a name as String or raw bytes, and six integer fields, each with
 * a has-method telling whether it was set.
 */
package cn.elreza.gamepad.server;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageOrBuilder;

public interface KOMsgProtos$GameInfoOrBuilder extends MessageOrBuilder {

    boolean hasName();

    String getName();

    ByteString getNameBytes();

    boolean hasPlayer();

    int getPlayer();

    boolean hasNumofbtn();

    int getNumofbtn();

    boolean hasStickways();

    int getStickways();

    boolean hasSticktype();

    int getSticktype();

    boolean hasEmuType();

    int getEmuType();

    boolean hasGameId();

    int getGameId();

}
