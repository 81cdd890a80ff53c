/*
 * Runs GamePadManager against a StandInServer set as the HTTP proxy, covering mapping upload, a
 * map fetched for a pad known only to the server, a pad with no server map, the bundled config
 * table and statistics upload. The server starts once per class; each test swaps CryptoUtils' key
 * for KEY and restores it afterwards. Network work finishes in the background, so tests poll with
 * waitFor, which idles the main looper between checks.
 */
package cn.elreza.gamepad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.hardware.input.InputManager;
import android.os.Looper;
import android.view.InputDevice;
import android.view.KeyEvent;
import android.view.MotionEvent;

import cn.elreza.gamepad.bean.KoKeyMap;
import cn.elreza.gamepad.bean.Player;
import cn.elreza.gamepad.bean.TVHandKeyValue;
import cn.elreza.gamepad.stub.StandInServer;
import cn.elreza.gamepad.utils.CryptoUtils;
import cn.elreza.gamepad.utils.PreferenceUtils;

import com.google.gson.Gson;

import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Mapping server, supported-pad list and statistics against the stand-in server (stubs/), reached
 * through the host names in the code: surefire passes stubs/hosts, and HTTP goes through the
 * stand-in as proxy. src/test/resources/config.dat is CryptoUtils.encryptString of
 * {"TVHandKeyValue":[{"os":"1","descriptor":"table-pad","label":"Table Pad","name":"Table Pad",
 * "brandName":"Table","standardOnPlatform":"1","mappingList":[{"rawCode":99,"koCode":96}]}]} with KEY.
 */
@RunWith(RobolectricTestRunner.class)
public class RemoteServicesTest {
    /**
     * The server and CryptoUtils get the same key, so both sides read each other's data.
     */
    private static final String KEY = "stubkey8";
    /** Raw codes for A, B, X, Y, SELECT, START, L1, R1: raw X (99) becomes A (96). */
    private static final int[] CODES = {99, 96, 97, 100, 109, 108, 102, 103};
    /**
     * Shared by all tests; its mappings, registered and records collections show what the manager
     * sent.
     */
    private static StandInServer server;

    private final Context context = RuntimeEnvironment.getApplication();
    private String placeholderKey;

    @BeforeClass
    public static void startServer() throws Exception {
        // The proxy port is read back from the server after it starts, and the proxy properties
        // route the manager's HTTP requests to it.
        server = new StandInServer(KEY, "stubs/supported-pads.json");
        server.startHttp(0);
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.httpPort()));
    }

    @AfterClass
    public static void stopServer() throws Exception {
        // Cleared so later test classes in the same JVM do not send requests to a stopped server.
        System.clearProperty("http.proxyHost");
        System.clearProperty("http.proxyPort");
        server.stop();
    }

    @Before
    public void setKey() throws Exception {
        // The key CryptoUtils held before is read by reflection so restoreKey can put it back.
        Field key = CryptoUtils.class.getDeclaredField("key");
        key.setAccessible(true);
        placeholderKey = (String) key.get(null);
        CryptoUtils.setKey(KEY);
    }

    @After
    public void restoreKey() {
        CryptoUtils.setKey(placeholderKey);
    }

    @Test
    public void saveMappingWithAUidUploadsItAndRefusesANegativeCode() {
        GamePadManager manager = new GamePadManager(context, GamePadManager.SYSTEM_ANDROID);
        // A negative code in the Y slot makes the save fail, and nothing is stored locally.
        assertFalse(manager.saveMapping(1, "user-1", "uid-pad", new int[]{99, 96, 97, -1, 109, 108, 102, 103}));
        assertEquals("", PreferenceUtils.getString(context, "uid-pad", ""));
        // The upload happens asynchronously, so the test waits until the server holds the mapping,
        // then checks the uid nested in fitGamePad.additionalProperties and the first raw code,
        // 99.
        assertTrue(manager.saveMapping(1, "user-1", "uid-pad", CODES));
        waitFor(() -> server.mappings.containsKey("uid-pad"));
        assertEquals("user-1", server.mappings.get("uid-pad").getAsJsonObject("fitGamePad")
                .getAsJsonObject("additionalProperties").get("uid").getAsString());
        assertEquals(99, server.mappings.get("uid-pad").getAsJsonArray("mappingList")
                .get(0).getAsJsonObject().get("rawCode").getAsInt());
    }

    @Test
    public void padKnownOnlyToTheServerGetsAndKeepsItsMap() {
        // The server knows the map before the pad appears; the pad is added before the manager is
        // built, so it is already present when the manager starts.
        server.mappings.put("net-pad", new Gson().toJsonTree(
                new KoKeyMap(new TVHandKeyValue("net-pad", "Net Pad", "1", CODES))).getAsJsonObject());
        addPad(7, "net-pad");
        GamePadManager manager = new GamePadManager(context, GamePadManager.SYSTEM_ANDROID);
        // The fetched map is kept in preferences, after which raw X (99) reaches the player as A.
        waitFor(() -> !PreferenceUtils.getString(context, "net-pad", "").isEmpty());
        assertEquals(KeyEvent.KEYCODE_BUTTON_A, press(manager, 7, KeyEvent.KEYCODE_BUTTON_X));
    }

    @Test
    public void padUnknownToTheServerKeepsNoMap() {
        addPad(8, "lost-pad");
        GamePadManager manager = new GamePadManager(context, GamePadManager.SYSTEM_ANDROID);
        // After the server sees the pad registered, a further 500 ms lets any late answer arrive
        // before checking that nothing was stored and raw X passes through unchanged.
        waitFor(() -> server.registered.contains("lost-pad"));
        long end = System.currentTimeMillis() + 500;
        waitFor(() -> System.currentTimeMillis() > end);
        assertEquals("", PreferenceUtils.getString(context, "lost-pad", ""));
        assertEquals(KeyEvent.KEYCODE_BUTTON_X, press(manager, 8, KeyEvent.KEYCODE_BUTTON_X));
    }

    @Test
    public void padInTheBundledTableGetsItsMap() {
        // No waiting is needed because the map comes from the bundled config.dat.
        addPad(9, "table-pad");
        GamePadManager manager = new GamePadManager(context, GamePadManager.SYSTEM_ANDROID);
        assertEquals(KeyEvent.KEYCODE_BUTTON_A, press(manager, 9, KeyEvent.KEYCODE_BUTTON_X));
    }

    @Test
    public void statisticsReachTheServerAfterUpload() throws Exception {
        GamePadManager manager = new GamePadManager(context, GamePadManager.SYSTEM_ANDROID);
        // One successful and one refused save, so both a mapping and a mapping-failure record are
        // expected.
        manager.saveMapping(1, "stats-pad", CODES);
        assertFalse(manager.saveMapping(1, "refused-pad", new int[]{99, 96, 97, -1, 109, 108, 102, 103}));
        server.startStats();
        manager.statistics.upload();
        waitFor(() -> server.records.stream().anyMatch(r -> "atGamepadMapping".equals(r.get("action"))
                && "stats-pad".equals(r.get("gp_desc"))));
        waitFor(() -> server.records.stream().anyMatch(r -> "atGamepadMappingFail".equals(r.get("action"))
                && "refused-pad".equals(r.get("gp_desc"))));
    }

    private void addPad(int id, String descriptor) {
        shadowOf(context.getSystemService(InputManager.class)).addInputDevice(new InputDevice.Builder()
                .setId(id).setName(descriptor).setDescriptor(descriptor).setExternal(true)
                .setSources(InputDevice.SOURCE_GAMEPAD | InputDevice.SOURCE_JOYSTICK).build());
    }

    /** Dispatches a key press from the device in game mode and gives the key code the player gets. */
    private static int press(GamePadManager manager, int deviceId, int keyCode) {
        // A one-element array lets the anonymous listener hand the key code back; it stays 0 if no
        // key arrives.
        int[] got = {0};
        manager.registOnPlayerListener(new OnPlayerListener() {
            @Override
            public boolean onPlayerKeyEvent(Player player, KeyEvent event) {
                got[0] = event.getKeyCode();
                return true;
            }

            @Override
            public boolean onPlayerMotionEvent(Player player, MotionEvent event) {
                return false;
            }

            @Override
            public void OnPlayerEnter(Player player) {
            }

            @Override
            public void OnPlayerExit(Player player) {
            }
        });
        KeyEvent event = new KeyEvent(0, 0, KeyEvent.ACTION_DOWN, keyCode, 0, 0, deviceId, 1, 0, InputDevice.SOURCE_GAMEPAD);
        // The event finds its device only through the shadow, so the registered device is
        // attached.
        shadowOf(event).setDevice(InputDevice.getDevice(deviceId));
        manager.dispatchKeyEvent(event);
        return got[0];
    }

    /** Runs the main looper until done holds, for at most 10 s. */
    private static void waitFor(BooleanSupplier done) {
        // Idling the main looper runs work posted there; the 20 ms sleep gives background threads
        // time before the next check.
        for (long end = System.currentTimeMillis() + 10000; System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        // Reaching the 10 s deadline fails the test.
        fail("timed out");
    }
}
