/*
 * Read-only view of the connect request's three string fields, shared by the message and its
 * builder. Each field has a presence check, a String getter and a raw-bytes getter.
 */
package cn.elreza.gamepad.server;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageOrBuilder;

public abstract interface KOMsgProtos$ConnectReqOrBuilder extends MessageOrBuilder
{
	public abstract boolean hasPid();

	public abstract String getPid();

	public abstract ByteString getPidBytes();

	public abstract boolean hasName();

	public abstract String getName();

	public abstract ByteString getNameBytes();

	public abstract boolean hasClientVersion();

	public abstract String getClientVersion();

	public abstract ByteString getClientVersionBytes();
}
