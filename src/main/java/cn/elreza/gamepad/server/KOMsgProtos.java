package cn.elreza.gamepad.server;

import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistry;
import com.google.protobuf.GeneratedMessage;

public final class KOMsgProtos
{
	private KOMsgProtos()
	{
	}

	public static void registerAllExtensions(ExtensionRegistry registry)
	{
	}

	public static Descriptors.FileDescriptor getDescriptor()
	{
		return descriptor;
	}

	static Descriptors.Descriptor internal_static_net_SearchReq_descriptor;
	static GeneratedMessage.FieldAccessorTable internal_static_net_SearchReq_fieldAccessorTable;
	static Descriptors.Descriptor internal_static_net_SearchResp_descriptor;
	static GeneratedMessage.FieldAccessorTable internal_static_net_SearchResp_fieldAccessorTable;
	static Descriptors.Descriptor internal_static_net_GameInfo_descriptor;
	static GeneratedMessage.FieldAccessorTable internal_static_net_GameInfo_fieldAccessorTable;
	static Descriptors.Descriptor internal_static_net_ConnectReq_descriptor;
	static GeneratedMessage.FieldAccessorTable internal_static_net_ConnectReq_fieldAccessorTable;
	static Descriptors.Descriptor internal_static_net_ConnectResp_descriptor;
	static GeneratedMessage.FieldAccessorTable internal_static_net_ConnectResp_fieldAccessorTable;
	static Descriptors.Descriptor internal_static_net_QuitReq_descriptor;
	static GeneratedMessage.FieldAccessorTable internal_static_net_QuitReq_fieldAccessorTable;
	static Descriptors.Descriptor internal_static_net_QuitResp_descriptor;
	static GeneratedMessage.FieldAccessorTable internal_static_net_QuitResp_fieldAccessorTable;
	static Descriptors.Descriptor internal_static_net_EventReq_descriptor;
	static GeneratedMessage.FieldAccessorTable internal_static_net_EventReq_fieldAccessorTable;
	static Descriptors.Descriptor internal_static_net_PullGameListReq_descriptor;
	static GeneratedMessage.FieldAccessorTable internal_static_net_PullGameListReq_fieldAccessorTable;
	static Descriptors.Descriptor internal_static_net_GameListResponse_descriptor;
	static GeneratedMessage.FieldAccessorTable internal_static_net_GameListResponse_fieldAccessorTable;
	static Descriptors.Descriptor internal_static_net_StartGameReq_descriptor;
	static GeneratedMessage.FieldAccessorTable internal_static_net_StartGameReq_fieldAccessorTable;
	static Descriptors.Descriptor internal_static_net_StartGameResponse_descriptor;
	static GeneratedMessage.FieldAccessorTable internal_static_net_StartGameResponse_fieldAccessorTable;
	static Descriptors.Descriptor internal_static_net_KOMsg_descriptor;
	static GeneratedMessage.FieldAccessorTable internal_static_net_KOMsg_fieldAccessorTable;

	static Descriptors.FileDescriptor descriptor;

    static
    {
        String[] descriptorData = {
					"\n" +
					"\tmsg.proto\u0012\u0003net\"?\n" +
					"\tSearchReq\u0012\u000b\n" +
					"\u0003pid\u0018\u0001 \u0002(\t\u0012\f\n" +
					"\u0004name\u0018\u0002 \u0002(\t\u0012\u0017\n" +
					"\u000fprotocolVersion\u0018\u0003 \u0001(\u0005\"'\n" +
					"\n" +
					"SearchResp\u0012\u000b\n" +
					"\u0003pid\u0018\u0001 \u0002(\t\u0012\f\n" +
					"\u0004name\u0018\u0002 \u0002(\t\"\u0081\u0001\n" +
					"\b" +
					"GameInfo\u0012\f\n" +
					"\u0004name\u0018\u0001 \u0002(\t\u0012\u000e\n" +
					"\u0006player\u0018\u0002 \u0002(\u0005\u0012\u0010\n" +
					"\bnumofbtn\u0018\u0003 \u0002(\u0005\u0012\u0011\n" +
					"\tstickways\u0018\u0004 \u0002(\u0005\u0012\u0011\n" +
					"\tsticktype\u0018\u0005 \u0002(\u0005\u0012\u000f\n" +
					"\u0007emuType\u0018\u0006 \u0002(\u0005\u0012\u000e\n" +
					"\u0006gameId\u0018\u0007 \u0001(\u0005\">\n" +
					"\n" +
					"ConnectReq\u0012\u000b\n" +
					"\u0003pid\u0018\u0001 \u0002(\t\u0012\f\n" +
					"\u0004name\u0018\u0002 \u0002(\t\u0012\u0015\n" +
					"\rclientVersion\u0018\u0004 \u0001(\t\"r\n" +
					"\u000bConnectResp\u0012\u000b\n" +
					"\u0003pid\u0018\u0001 \u0002(\t\u0012\f\n" +
					"\u0004name\u0018\u0002 \u0002(\t\u0012\u001b\n" +
					"\u0004game\u0018\u0003 \u0001(\u000b2\r.net.GameInfo\u0012\u0013\n" +
					"\u000bserviceType\u0018\u0004 \u0001(\u0005\u0012\u0016\n" +
					"\u000eserviceVersion\u0018\u0005 \u0001(\t\"\u0016\n" +
					"\u0007QuitReq\u0012\u000b\n" +
					"\u0003pid\u0018\u0001 \u0002(\t\"&\n" +
					"\bQuitResp\u0012\u000b\n" +
					"\u0003pid\u0018\u0001 \u0002(\t\u0012\r\n" +
					"\u0005state\u0018\u0002 \u0002(\u0005\"m\n" +
					"\bEventReq\u0012\r\n" +
					"\u0005etype\u0018\u0001 \u0002(\u0005\u0012\u000f\n" +
					"\u0007paddata\u0018\u0002 \u0001(\u0005\u0012\u000f\n" +
					"\u0007analogx\u0018\u0003 \u0001(\u0002\u0012\u000f\n" +
					"\u0007analogy\u0018\u0004 \u0001(\u0002\u0012\u000f\n" +
					"\u0007emuType\u0018\u0005 \u0001(\u0005\u0012\u000e\n" +
					"\u0006action\u0018\u0006 \u0001(\u0005\"3\n" +
					"\u000fPullGameListReq\u0012\u0010\n" +
					"\bclientId\u0018\u0001 \u0002(\t\u0012\u000e\n" +
					"\u0006userId\u0018\u0002 \u0001(\t\"I\n" +
					"\u0010GameListResponse\u0012\u0010\n" +
					"\bserverId\u0018\u0001 \u0002(\t\u0012\u0010\n" +
					"\bgameList\u0018\u0002 \u0002(\t\u0012\u0011\n" +
					"\toperation\u0018\u0003 \u0002(\u0005\"0\n" +
					"\fStartGameReq\u0012\u000e\n" +
					"\u0006gameId\u0018\u0001 \u0002(\u0005\u0012\u0010\n" +
					"\bclientId\u0018\u0002 \u0002(\t\"5\n" +
					"\u0011StartGameResponse\u0012\u0010\n" +
					"\bserverId\u0018\u0001 \u0002(\t\u0012\u000e\n" +
					"\u0006result\u0018\u0002 \u0002(\u0005\"\u00a5\u0003\n" +
					"\u0005KOMsg\u0012\u000f\n" +
					"\u0007cmdtype\u0018\u0001 \u0002(\u0005\u0012\u001c\n" +
					"\u0004sreq\u0018\u0002 \u0001(\u000b2\u000e.net.SearchReq\u0012\u001e\n" +
					"\u0005sresp\u0018\u0003 \u0001(\u000b2\u000f.net.SearchResp\u0012\u001d\n" +
					"\u0004creq\u0018\u0004 \u0001(\u000b2\u000f.net.ConnectReq\u0012\u001f\n" +
					"\u0005cresp\u0018\u0005 \u0001(\u000b2\u0010.net.ConnectResp\u0012\u001a\n" +
					"\u0004qreq\u0018\u0006 \u0001(\u000b2\f.net.QuitReq\u0012\u001c\n" +
					"\u0005qresp\u0018\u0007 \u0001(\u000b2\r.net.QuitResp\u0012\u001b\n" +
					"\u0004ereq\u0018\b \u0001(\u000b2\r.net.EventReq\u0012)\n" +
					"\u000bgameListReq\u0018\t \u0001(\u000b2\u0014.net.PullGameListReq\u0012/\n" +
					"\u0010gameListResponse\u0018\n" +
					" \u0001(\u000b2\u0015.net.GameListResponse\u0012'\n" +
					"\fstartGameReq\u0018\u000b \u0001(\u000b2\u0011.net.StartGameReq\u00121\n" +
					"\u0011startGameResponse\u0018\f \u0001(\u000b2\u0016.net.StartGameResponseB$\n" +
					"\u0015cn.vszone.gamepad.netB\u000bKOMsgProtos"
			};
        KOMsgDescriptorAssigner assigner = new KOMsgDescriptorAssigner();
        Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(descriptorData,
                new Descriptors.FileDescriptor[]{
                }, assigner);
    }
}
