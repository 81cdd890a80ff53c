package cn.elreza.gamepad.virtual;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.MotionEvent;

import cn.elreza.gamepad.ConfigBuilder;
import cn.elreza.gamepad.GamePadManager;
import cn.elreza.gamepad.OnPlayerListener;
import cn.elreza.gamepad.bean.Player;
import cn.elreza.gamepad.server.KOMsgProtos$ConnectReq;
import cn.elreza.gamepad.server.KOMsgProtos$EventReq;
import cn.elreza.gamepad.server.KOMsgProtos$GameInfo;
import cn.elreza.gamepad.server.KOMsgProtos$KOMsg;
import cn.elreza.gamepad.server.KOMsgProtos$KOMsg$Builder;
import cn.elreza.gamepad.server.KOMsgProtos$PullGameListReq;
import cn.elreza.gamepad.server.KOMsgProtos$QuitReq;
import cn.elreza.gamepad.server.KOMsgProtos$SearchReq;
import cn.elreza.gamepad.server.KOMsgProtos$StartGameReq;
import cn.elreza.gamepad.server.MGameSummary;
import cn.elreza.gamepad.vo.GamePad;

import com.google.gson.Gson;

import java.lang.reflect.Field;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetSocketAddress;
import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * A phone plays a virtual gamepad over loopback UDP against the server the host app's own
 * configuration starts: GamePadManager.conifg binds VirtualGamdPadService (Robolectric binds the
 * manifest's service for real), whose IVGPSImp runs GameServer on port 31121.
 */
@RunWith(RobolectricTestRunner.class)
public class VirtualGamePadTest {

    /** The window of a host app: configures the SDK, hands it its window and a player listener. */
    public static class HostActivity extends Activity {
        /**
         * Entries are "enter id" or "exit id", in the order the listener is called.
         */
        final List<String> players = new ArrayList<String>();
        final List<KeyEvent> keys = new ArrayList<KeyEvent>();
        /**
         * Both event callbacks return false, so the listener claims no event.
         */
        final OnPlayerListener listener = new OnPlayerListener() {
            public boolean onPlayerMotionEvent(Player player, MotionEvent event) {
                return false;
            }

            public boolean onPlayerKeyEvent(Player player, KeyEvent event) {
                return false;
            }

            public void OnPlayerEnter(Player player) {
                players.add("enter " + player.getId());
            }

            public void OnPlayerExit(Player player) {
                players.add("exit " + player.getId());
            }
        };

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // Configuring with the virtual gamepad extension is what binds VirtualGamdPadService
            // and so starts GameServer.
            GamePadManager.getInstance(getApplication()).conifg(new ConfigBuilder().configVirtualGamePadExtand());
        }

        @Override
        protected void onResume() {
            super.onResume();
            // Gives the manager this window as the target for keys; the dropped-key test takes it
            // away with null.
            GamePadManager.getInstance().switchContext(this);
            GamePadManager.getInstance().registOnPlayerListener(listener);
        }

        @Override
        public boolean dispatchKeyEvent(KeyEvent event) {
            // Records and consumes every key, so the list holds exactly what reached the window.
            keys.add(event);
            return true;
        }
    }

    /**
     * Fixed port of GameServer; tearDown rebinds it to show it was freed.
     */
    private static final InetSocketAddress SERVER = new InetSocketAddress("127.0.0.1", 31121);

    private HostActivity activity;
    private DatagramSocket phone;

    /** Robolectric then binds the manifest's service itself, as the system would. */
    @BeforeClass
    public static void bindRealServices() {
        // Set before any test of this class; cleared afterwards so later test classes in the same
        // JVM are unaffected.
        System.setProperty("robolectric.bindRealServices", "true");
    }

    @AfterClass
    public static void noRealServices() {
        System.clearProperty("robolectric.bindRealServices");
    }

    /** Each test starts as a fresh app process: no manager of an earlier test is left. */
    @Before
    public void setUp() throws Exception {
        // The holder field is replaced directly and GamePadManager's private instance is cleared
        // by reflection, so each test builds both managers again.
        VirtualGamePadManger.SingletonHolder.instace = new VirtualGamePadManger();
        Field instance = GamePadManager.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        activity = Robolectric.buildActivity(HostActivity.class).setup().get();
        // Lets the service binding and server start run before the phone sends anything.
        shadowOf(Looper.getMainLooper()).idle();
        // An ephemeral loopback port; the 20 ms timeout keeps each receive short so polling can
        // keep idling the looper.
        phone = new DatagramSocket(new InetSocketAddress("127.0.0.1", 0));
        phone.setSoTimeout(20);
    }

    @After
    public void tearDown() throws Exception {
        // The phone socket is closed first; destory then unbinds, and idling runs the service's
        // shutdown.
        phone.close();
        // The host's teardown unbinds; the service is destroyed and stops GameServer, freeing the port.
        GamePadManager.getInstance().destory();
        shadowOf(Looper.getMainLooper()).idle();
        // If GameServer still held the port this constructor would throw and fail the test.
        new DatagramSocket(SERVER.getPort()).close();
    }

    @Test
    public void searchThenConnectMakesAPlayer() throws Exception {
        // The reply's name and pid match what IVGPSImp.startServer passed to setSession:
        // Build.MODEL and the package name.
        KOMsgProtos$KOMsg sresp = request(KOMsgProtos$KOMsg.newBuilder().setCmdtype(1)
                .setSreq(KOMsgProtos$SearchReq.newBuilder().setPid("phone").setName("Ann").build()), 2);
        assertEquals(Build.MODEL, sresp.getSresp().getName());
        assertEquals(activity.getPackageName(), sresp.getSresp().getPid());

        // The new player's pad is virtual, named from the request, keyed by the phone's socket
        // address as a string, and its id comes back as the reply's player number.
        KOMsgProtos$GameInfo game = connect().getCresp().getGame();
        Player[] players = GamePadManager.getInstance().getCurrentPlayerList();
        assertEquals(1, players.length);
        GamePad pad = players[0].getGamePad();
        assertTrue(pad.isVirtual);
        assertEquals("Ann", pad.name);
        assertEquals(phone.getLocalSocketAddress().toString(), pad.socketAddress.toString());
        assertEquals(players[0].getId(), game.getPlayer());
        assertEquals(Arrays.asList("enter " + players[0].getId()), activity.players);

        // a repeated connect is a keep-alive: same answer, no new player
        assertEquals(game.getPlayer(), connect().getCresp().getGame().getPlayer());
        assertEquals(1, GamePadManager.getInstance().getCurrentPlayerList().length);
        assertEquals(1, activity.players.size());
    }

    @Test
    public void buttonAndStickReachTheWindowAsKeys() throws Exception {
        connect();
        // Events from this phone must arrive carrying this device id.
        int deviceId = GamePadManager.getInstance().getCurrentPlayerList()[0].getGamePad().deviceId;
        // Event type 1 is a button: paddata holds the key code and action the press.
        send(KOMsgProtos$KOMsg.newBuilder().setCmdtype(7).setEreq(KOMsgProtos$EventReq.newBuilder().setEtype(1)
                .setPaddata(KeyEvent.KEYCODE_BUTTON_A).setAction(KeyEvent.ACTION_DOWN).build()));
        await(() -> !activity.keys.isEmpty());
        // Checked after the wait to show the press was delivered once, not twice.
        assertEquals(1, activity.keys.size());
        KeyEvent a = activity.keys.get(0);
        assertEquals(KeyEvent.KEYCODE_BUTTON_A, a.getKeyCode());
        assertEquals(KeyEvent.ACTION_DOWN, a.getAction());
        assertEquals(GamePadManager.SOURCE_VIRTUAL, a.getSource());
        assertEquals(deviceId, a.getDeviceId());

        // the stick pushed up becomes DPAD_UP down
        send(KOMsgProtos$KOMsg.newBuilder().setCmdtype(7).setEreq(KOMsgProtos$EventReq.newBuilder().setEtype(2)
                .setAnalogx(0f).setAnalogy(-1f).build()));
        // Analog y of -1 with x 0 is expected to arrive as DPAD_UP down on the same device.
        await(() -> activity.keys.size() > 1);
        assertEquals(2, activity.keys.size());
        assertEquals(KeyEvent.KEYCODE_DPAD_UP, activity.keys.get(1).getKeyCode());
        assertEquals(KeyEvent.ACTION_DOWN, activity.keys.get(1).getAction());
        assertEquals(deviceId, activity.keys.get(1).getDeviceId());
    }

    @Test
    public void aKeyThatFindsNoWindowIsDroppedNotDeliveredWithTheNextOne() throws Exception {
        connect();
        VirtualGamePadManger virtual = GamePadManager.getInstance().getVirTualGameManger();
        // With no window set, the next key has nowhere to go.
        GamePadManager.getInstance().switchContext(null);
        sendButton(KeyEvent.KEYCODE_BUTTON_A);
        // Polls until the handler holds a message with what 1, the sign that A was posted from the
        // receive thread; the idle below then handles it while no window is set.
        for (long end = System.currentTimeMillis() + 3000; !virtual.handler.hasMessages(1); Thread.sleep(5)) {
            assertTrue("timed out", System.currentTimeMillis() < end);
        }
        shadowOf(Looper.getMainLooper()).idle();

        GamePadManager.getInstance().switchContext(activity);
        // With the window back, the first key recorded must be B, so A was dropped rather than
        // queued until a window returned.
        sendButton(KeyEvent.KEYCODE_BUTTON_B);
        await(() -> !activity.keys.isEmpty());
        assertEquals(KeyEvent.KEYCODE_BUTTON_B, activity.keys.get(0).getKeyCode());
    }

    private void sendButton(int keyCode) throws Exception {
        send(KOMsgProtos$KOMsg.newBuilder().setCmdtype(7).setEreq(KOMsgProtos$EventReq.newBuilder().setEtype(1)
                .setPaddata(keyCode).setAction(KeyEvent.ACTION_DOWN).build()));
    }

    @Test
    public void gameListComesInPagesAndStartGameReachesTheProxy() throws Exception {
        final List<Integer> started = new ArrayList<Integer>();
        // The proxy offers five games with ids 1 to 5 and records each id it is asked to start.
        GamePadManager.getInstance().setVGPGameRequestDataProxy(new IOnVGPRequestDataListenerAidl.Stub() {
            public List<MGameSummary> onRequestMyGameList() {
                List<MGameSummary> games = new ArrayList<MGameSummary>();
                for (int id = 1; id <= 5; id++) {
                    games.add(new MGameSummary(id, "game" + id, "game" + id, "", 4f, "en"));
                }
                return games;
            }

            public void startMyGameById(int gameId) {
                started.add(gameId);
            }

            public void startKoTvGamebox() {
            }
        });
        // Five games come back as two type 9 replies: operation 1 with ids 1 to 4, then operation
        // 2 with id 5.
        send(KOMsgProtos$KOMsg.newBuilder().setCmdtype(8)
                .setGameListReq(KOMsgProtos$PullGameListReq.newBuilder().setClientId("phone").build()));
        assertPage(receive(9), 1, 1, 2, 3, 4);
        assertPage(receive(9), 2, 5);

        // The start request is handled off the main thread, so the test waits for the proxy to
        // record it.
        send(KOMsgProtos$KOMsg.newBuilder().setCmdtype(10)
                .setStartGameReq(KOMsgProtos$StartGameReq.newBuilder().setGameId(3).setClientId("phone").build()));
        await(() -> !started.isEmpty());
        assertEquals(Arrays.asList(3), started);
    }

    @Test
    public void gameEnteredReachesThePhoneAndQuitRemovesThePlayer() throws Exception {
        int player = connect().getCresp().getGame().getPlayer();
        // Pushes a type 4 message to the phone carrying the game's name, id, emulator type and the
        // phone's player number.
        GamePadManager.getInstance().getVirTualGameManger().notifyGameEntered("Contra", 7, 2);
        KOMsgProtos$GameInfo game = receive(4).getCresp().getGame();
        assertEquals("Contra", game.getName());
        assertEquals(7, game.getGameId());
        assertEquals(2, game.getEmuType());
        assertEquals(player, game.getPlayer());

        // The quit reply is type 6; the exit callback arrives later, and the extra idle after the
        // wait lets any further callbacks run before the whole list is compared.
        request(KOMsgProtos$KOMsg.newBuilder().setCmdtype(5)
                .setQreq(KOMsgProtos$QuitReq.newBuilder().setPid("phone").build()), 6);
        await(() -> activity.players.contains("exit " + player));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList("enter " + player, "exit " + player), activity.players);
        assertEquals(0, GamePadManager.getInstance().getCurrentPlayerList().length);
        // After quit the phone's address no longer maps to a pad.
        assertNull(GamePadManager.getInstance().getVirtualGamePad(phone.getLocalSocketAddress().toString()));
    }

    @Test
    public void anEventFromAnUnknownAddressIsAnsweredWithQuit() throws Exception {
        // A phone that never connected gets a type 6 reply with state 0, and its button never
        // reaches the window.
        KOMsgProtos$KOMsg qresp = request(KOMsgProtos$KOMsg.newBuilder().setCmdtype(7)
                .setEreq(KOMsgProtos$EventReq.newBuilder().setEtype(1).setPaddata(KeyEvent.KEYCODE_BUTTON_A).build()), 6);
        assertEquals(0, qresp.getQresp().getState());
        assertTrue(activity.keys.isEmpty());
    }

    private static void assertPage(KOMsgProtos$KOMsg msg, int operation, int... ids) {
        assertEquals(operation, msg.getGameListResponse().getOperation());
        // gameList is a JSON string; the ids are compared in the order the page lists them.
        MGameSummary[] games = new Gson().fromJson(msg.getGameListResponse().getGameList(), MGameSummary[].class);
        int[] got = new int[games.length];
        for (int i = 0; i < games.length; i++) {
            got[i] = games[i].gameId;
        }
        assertArrayEquals(ids, got);
    }

    private KOMsgProtos$KOMsg connect() throws Exception {
        // Repeating this call on a connected phone returns the same player, as the first test
        // shows.
        return request(KOMsgProtos$KOMsg.newBuilder().setCmdtype(3).setCreq(KOMsgProtos$ConnectReq.newBuilder()
                .setPid("phone").setName("Ann").setClientVersion("2.0").build()), 4);
    }

    private KOMsgProtos$KOMsg request(KOMsgProtos$KOMsg$Builder msg, int replyType) throws Exception {
        send(msg);
        return receive(replyType);
    }

    private void send(KOMsgProtos$KOMsg$Builder msg) throws Exception {
        // One whole message per datagram with no extra framing; the reply buffer is 64 KiB, enough
        // for any UDP payload.
        byte[] data = msg.build().toByteArray();
        phone.send(new DatagramPacket(data, data.length, SERVER));
    }

    /** The next reply of this type, running the main looper meanwhile; at most 3 s. */
    private KOMsgProtos$KOMsg receive(int cmdtype) throws Exception {
        byte[] buf = new byte[65536];
        long end = System.currentTimeMillis() + 3000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            DatagramPacket packet = new DatagramPacket(buf, buf.length);
            try {
                phone.receive(packet);
            } catch (SocketTimeoutException e) {
                continue;
            }
            // Only the bytes received are parsed, since the buffer is reused across packets.
            KOMsgProtos$KOMsg msg = KOMsgProtos$KOMsg.parseFrom(Arrays.copyOf(buf, packet.getLength()));
            // Replies of other types are skipped and the loop goes on until the deadline.
            if (msg.getCmdtype() == cmdtype) {
                return msg;
            }
        }
        // Reached only when 3 s pass with no reply of the wanted type.
        throw new AssertionError("no reply of type " + cmdtype);
    }

    private static void await(BooleanSupplier done) throws InterruptedException {
        // Checks the condition first, then fails after 3 s, sleeping 10 ms and idling the main
        // looper between checks.
        long end = System.currentTimeMillis() + 3000;
        while (!done.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
