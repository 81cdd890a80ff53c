/*
 * Defines the read-only view shared by the KOMsg message and its builder. It covers an integer
 * cmdtype and eleven sub-message fields: search, connect and quit requests and responses, an event
 * request, a game-list request and response, and a start-game request and response. Each field has
 * a has-method that reports whether it was set.
 */
package cn.elreza.gamepad.server;

import com.google.protobuf.MessageOrBuilder;

public interface KOMsgProtos$KOMsgOrBuilder extends MessageOrBuilder {

   boolean hasCmdtype();

   /**
    * The int getter alone carries no presence information, so callers use hasCmdtype to tell an
    * unset cmdtype from one that was set.
    */
   int getCmdtype();

   boolean hasSreq();

   KOMsgProtos$SearchReq getSreq();

   /**
    * Each OrBuilder getter lets a caller read a nested message without first building it, whether
    * the holder is a finished message or a builder still being edited.
    */
   KOMsgProtos$SearchReqOrBuilder getSreqOrBuilder();

   boolean hasSresp();

   KOMsgProtos$SearchResp getSresp();

   KOMsgProtos$SearchRespOrBuilder getSrespOrBuilder();

   boolean hasCreq();

   KOMsgProtos$ConnectReq getCreq();

   KOMsgProtos$ConnectReqOrBuilder getCreqOrBuilder();

   boolean hasCresp();

   KOMsgProtos$ConnectResp getCresp();

   KOMsgProtos$ConnectRespOrBuilder getCrespOrBuilder();

   boolean hasQreq();

   KOMsgProtos$QuitReq getQreq();

   KOMsgProtos$QuitReqOrBuilder getQreqOrBuilder();

   boolean hasQresp();

   KOMsgProtos$QuitResp getQresp();

   KOMsgProtos$QuitRespOrBuilder getQrespOrBuilder();

   boolean hasEreq();

   KOMsgProtos$EventReq getEreq();

   KOMsgProtos$EventReqOrBuilder getEreqOrBuilder();

   boolean hasGameListReq();

   KOMsgProtos$PullGameListReq getGameListReq();

   KOMsgProtos$PullGameListReqOrBuilder getGameListReqOrBuilder();

   boolean hasGameListResponse();

   KOMsgProtos$GameListResponse getGameListResponse();

   KOMsgProtos$GameListResponseOrBuilder getGameListResponseOrBuilder();

   boolean hasStartGameReq();

   KOMsgProtos$StartGameReq getStartGameReq();

   KOMsgProtos$StartGameReqOrBuilder getStartGameReqOrBuilder();

   boolean hasStartGameResponse();

   KOMsgProtos$StartGameResponse getStartGameResponse();

   KOMsgProtos$StartGameResponseOrBuilder getStartGameResponseOrBuilder();
}
