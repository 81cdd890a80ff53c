/*
 * Callback that the protobuf runtime runs with the built KOMsg file descriptor. It stores that
 * descriptor, and for each message type its descriptor and a reflection accessor table, in
 * KOMsgProtos statics. Types are fetched by index, so indexes 0 through 12 must match the order in
 * which the messages are declared in the proto file. Each accessor table receives the fields'
 * camel-case names, which GeneratedMessage uses to find the generated getters and setters.
 */
package cn.elreza.gamepad.server;

import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistry;
import com.google.protobuf.GeneratedMessage;

/**
 * Fills KOMsgProtos' descriptor statics once the file descriptor is built. It touches descriptors
 * only, never the message classes, whose static blocks read these statics.
 */
final class KOMsgDescriptorAssigner implements Descriptors.FileDescriptor.InternalDescriptorAssigner {
    @Override
    public ExtensionRegistry assignDescriptors(Descriptors.FileDescriptor root) {
        KOMsgProtos.descriptor = root;
        // Index 0 is the first message declared; if the proto's messages are reordered, these
        // indexes must follow, or each class gets another message's descriptor.
        KOMsgProtos.internal_static_net_SearchReq_descriptor = root.getMessageTypes().get(0);
        // Names are matched to the descriptor's fields by position, so they follow field order;
        // "Pid" is the stem for accessors such as getPid and hasPid.
        KOMsgProtos.internal_static_net_SearchReq_fieldAccessorTable = new GeneratedMessage.FieldAccessorTable(
                KOMsgProtos.internal_static_net_SearchReq_descriptor, new String[]{"Pid", "Name", "ProtocolVersion"});
        KOMsgProtos.internal_static_net_SearchResp_descriptor = root.getMessageTypes().get(1);
        KOMsgProtos.internal_static_net_SearchResp_fieldAccessorTable = new GeneratedMessage.FieldAccessorTable(
                KOMsgProtos.internal_static_net_SearchResp_descriptor, new String[]{"Pid", "Name"});
        KOMsgProtos.internal_static_net_GameInfo_descriptor = root.getMessageTypes().get(2);
        // GameInfo needs seven names for its seven fields; an array shorter than the descriptor's
        // field list breaks the table when its accessors are set up.
        KOMsgProtos.internal_static_net_GameInfo_fieldAccessorTable = new GeneratedMessage.FieldAccessorTable(
                KOMsgProtos.internal_static_net_GameInfo_descriptor, new String[]{"Name", "Player", "Numofbtn", "Stickways", "Sticktype", "EmuType", "GameId"});
        KOMsgProtos.internal_static_net_ConnectReq_descriptor = root.getMessageTypes().get(3);
        KOMsgProtos.internal_static_net_ConnectReq_fieldAccessorTable = new GeneratedMessage.FieldAccessorTable(
                KOMsgProtos.internal_static_net_ConnectReq_descriptor, new String[]{"Pid", "Name", "ClientVersion"});
        KOMsgProtos.internal_static_net_ConnectResp_descriptor = root.getMessageTypes().get(4);
        KOMsgProtos.internal_static_net_ConnectResp_fieldAccessorTable = new GeneratedMessage.FieldAccessorTable(
                KOMsgProtos.internal_static_net_ConnectResp_descriptor, new String[]{"Pid", "Name", "Game", "ServiceType", "ServiceVersion"});
        KOMsgProtos.internal_static_net_QuitReq_descriptor = root.getMessageTypes().get(5);
        KOMsgProtos.internal_static_net_QuitReq_fieldAccessorTable = new GeneratedMessage.FieldAccessorTable(
                KOMsgProtos.internal_static_net_QuitReq_descriptor, new String[]{"Pid"});
        KOMsgProtos.internal_static_net_QuitResp_descriptor = root.getMessageTypes().get(6);
        KOMsgProtos.internal_static_net_QuitResp_fieldAccessorTable = new GeneratedMessage.FieldAccessorTable(
                KOMsgProtos.internal_static_net_QuitResp_descriptor, new String[]{"Pid", "State"});
        KOMsgProtos.internal_static_net_EventReq_descriptor = root.getMessageTypes().get(7);
        KOMsgProtos.internal_static_net_EventReq_fieldAccessorTable = new GeneratedMessage.FieldAccessorTable(
                KOMsgProtos.internal_static_net_EventReq_descriptor, new String[]{"Etype", "Paddata", "Analogx", "Analogy", "EmuType", "Action"});
        KOMsgProtos.internal_static_net_PullGameListReq_descriptor = root.getMessageTypes().get(8);
        KOMsgProtos.internal_static_net_PullGameListReq_fieldAccessorTable = new GeneratedMessage.FieldAccessorTable(
                KOMsgProtos.internal_static_net_PullGameListReq_descriptor, new String[]{"ClientId", "UserId"});
        KOMsgProtos.internal_static_net_GameListResponse_descriptor = root.getMessageTypes().get(9);
        KOMsgProtos.internal_static_net_GameListResponse_fieldAccessorTable = new GeneratedMessage.FieldAccessorTable(
                KOMsgProtos.internal_static_net_GameListResponse_descriptor, new String[]{"ServerId", "GameList", "Operation"});
        KOMsgProtos.internal_static_net_StartGameReq_descriptor = root.getMessageTypes().get(10);
        KOMsgProtos.internal_static_net_StartGameReq_fieldAccessorTable = new GeneratedMessage.FieldAccessorTable(
                KOMsgProtos.internal_static_net_StartGameReq_descriptor, new String[]{"GameId", "ClientId"});
        KOMsgProtos.internal_static_net_StartGameResponse_descriptor = root.getMessageTypes().get(11);
        KOMsgProtos.internal_static_net_StartGameResponse_fieldAccessorTable = new GeneratedMessage.FieldAccessorTable(
                KOMsgProtos.internal_static_net_StartGameResponse_descriptor, new String[]{"ServerId", "Result"});
        // Thirteen types end at index 12; a message added to the proto needs one more descriptor
        // and table pair here as well as its statics in KOMsgProtos.
        KOMsgProtos.internal_static_net_KOMsg_descriptor = root.getMessageTypes().get(12);
        KOMsgProtos.internal_static_net_KOMsg_fieldAccessorTable = new GeneratedMessage.FieldAccessorTable(
                KOMsgProtos.internal_static_net_KOMsg_descriptor, new String[]{"Cmdtype", "Sreq", "Sresp", "Creq", "Cresp", "Qreq", "Qresp", "Ereq", "GameListReq", "GameListResponse", "StartGameReq", "StartGameResponse"});
        // Returning null tells the protobuf runtime that this file has no extensions to register.
        return null;
    }
}
