package cn.elreza.gamepad.server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.google.protobuf.UninitializedMessageException;

import org.junit.Test;

public class KOMsgRoundTripTest {

    private static void assertRoundTrip(KOMsgProtos$KOMsg msg) throws Exception {
        assertEquals(msg, KOMsgProtos$KOMsg.parseFrom(msg.toByteArray()));
    }

    @Test
    public void repliesAndRequestsSurviveTheWire() throws Exception {
        // the replies, built as GameServer builds them
        assertRoundTrip(KOMsgProtos$KOMsg.newBuilder().setCmdtype(2)
                .setSresp(KOMsgProtos$SearchResp.newBuilder().setName("tv").setPid("p1").build()).build());
        MGameInfo game = new MGameInfo();
        KOMsgProtos$KOMsg cresp = KOMsgProtos$KOMsg.newBuilder().setCmdtype(4)
                .setCresp(KOMsgProtos$ConnectResp.newBuilder().setName("tv").setPid("p1").setServiceType(1)
                        .setServiceVersion("1.2").setGame(game.buidGameInfo(3)).build()).build();
        assertRoundTrip(cresp);
        assertEquals(3, KOMsgProtos$KOMsg.parseFrom(cresp.toByteArray()).getCresp().getGame().getPlayer());
        assertRoundTrip(KOMsgProtos$KOMsg.newBuilder().setCmdtype(6)
                .setQresp(KOMsgProtos$QuitResp.newBuilder().setPid("p1").setState(0).build()).build());
        assertRoundTrip(KOMsgProtos$KOMsg.newBuilder().setCmdtype(9)
                .setGameListResponse(KOMsgProtos$GameListResponse.newBuilder().setServerId("p1")
                        .setGameList("[]").setOperation(1).build()).build());
        // the requests GameServer reads
        assertRoundTrip(KOMsgProtos$KOMsg.newBuilder().setCmdtype(3)
                .setCreq(KOMsgProtos$ConnectReq.newBuilder().setPid("phone").setName("Ann")
                        .setClientVersion("2.0").build()).build());
        assertRoundTrip(KOMsgProtos$KOMsg.newBuilder().setCmdtype(5)
                .setQreq(KOMsgProtos$QuitReq.newBuilder().setPid("phone").build()).build());
        assertRoundTrip(KOMsgProtos$KOMsg.newBuilder().setCmdtype(7)
                .setEreq(KOMsgProtos$EventReq.newBuilder().setEtype(2).setPaddata(16).setAnalogx(0.5f)
                        .setAnalogy(-1f).setEmuType(5).setAction(1).build()).build());
        KOMsgProtos$KOMsg start = KOMsgProtos$KOMsg.newBuilder().setCmdtype(10)
                .setStartGameReq(KOMsgProtos$StartGameReq.newBuilder().setGameId(42).setClientId("phone").build())
                .build();
        assertRoundTrip(start);
        assertEquals(42, KOMsgProtos$KOMsg.parseFrom(start.toByteArray()).getStartGameReq().getGameId());
    }

    @Test
    public void aMissingRequiredFieldRefusesToBuild() {
        try {
            KOMsgProtos$KOMsg.newBuilder()
                    .setQresp(KOMsgProtos$QuitResp.newBuilder().setPid("p1").setState(0).build()).build();
            fail();
        } catch (UninitializedMessageException e) {
            assertTrue(e.getMessage(), e.getMessage().contains("cmdtype"));
        }
    }
}
