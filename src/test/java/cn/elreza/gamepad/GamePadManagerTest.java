/*
 * Drives a GamePadManager singleton under Robolectric the way a host app would: each test resets
 * the singleton, registers listeners that append to a shared log, plugs a shadow input device in
 * by calling the manager's device listener directly, then dispatches key and motion events.
 * Assertions check both the event the manager hands back and the log, whose order pins the
 * sequence of callbacks (add, enter, key or motion, exit, remove). Further tests cover saving
 * mappings, KeyEventConverter round trips, parsing input device entries, virtual players and
 * GamePad hashing.
 */
package cn.elreza.gamepad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.hardware.input.InputManager;
import android.view.InputDevice;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.Window;

import cn.elreza.gamepad.bean.Player;
import cn.elreza.gamepad.utils.DeviceShellInfo;
import cn.elreza.gamepad.utils.InputDeviceUtils;
import cn.elreza.gamepad.utils.PreferenceUtils;
import cn.elreza.gamepad.vo.GamePad;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.InputDeviceBuilder;

/**
 * GamePadManager as a host app uses it; pads appear and go through the platform's
 * InputDeviceListener that the manager registers.
 */
@RunWith(RobolectricTestRunner.class)
public class GamePadManagerTest {

    /**
     * Every plugged device and every event built by the helpers uses this id, so events always
     * belong to the plugged pad.
     */
    private static final int ID = 7;
    /**
     * The descriptor is also the preference key under which a pad's mapping is stored and looked
     * up.
     */
    private static final String DESC = "pad-7";
    /** Raw codes of the pad, in ABXY_START_SELECT_L1_R1 order: BUTTON_1 is A, BUTTON_2 is B. */
    private static final int[] RAW = {KeyEvent.KEYCODE_BUTTON_1, KeyEvent.KEYCODE_BUTTON_2, KeyEvent.KEYCODE_BUTTON_3,
            KeyEvent.KEYCODE_BUTTON_4, KeyEvent.KEYCODE_BUTTON_5, KeyEvent.KEYCODE_BUTTON_6,
            KeyEvent.KEYCODE_BUTTON_7, KeyEvent.KEYCODE_BUTTON_8};

    /**
     * Per-test state: JUnit creates a new instance for each test, so log, time and device start
     * empty.
     */
    private Context context;
    private GamePadManager manager;
    /**
     * Callback lines in call order, compared as a whole through log.toString().
     */
    private final List<String> log = new ArrayList<String>();
    /**
     * Bumped before each key so successive events have increasing down and event times.
     */
    private long time;
    /**
     * The last plugged device, attached to every key event through its shadow.
     */
    private InputDevice device;

    @Before
    public void setUp() throws Exception {
        // Clearing the static instance by reflection makes getInstance build a fresh manager, so
        // players and listeners from an earlier test do not carry over.
        Field instance = GamePadManager.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        context = RuntimeEnvironment.getApplication();
        manager = GamePadManager.getInstance(context);
        // Event callbacks return the result of ArrayList.add, which is true, so the listener
        // reports every event as handled.
        manager.registOnPlayerListener(new OnPlayerListener() {
            public boolean onPlayerMotionEvent(Player player, MotionEvent event) {
                return log.add("motion " + player.getId());
            }

            public boolean onPlayerKeyEvent(Player player, KeyEvent event) {
                return log.add("key " + player.getId() + " " + event.getKeyCode());
            }

            public void OnPlayerEnter(Player player) {
                // For example "enter 0 7" is the first player, id 0, on device 7.
                log.add("enter " + player.getId() + " " + player.getGamePad().deviceId);
            }

            public void OnPlayerExit(Player player) {
                log.add("exit " + player.getId());
            }
        });
        manager.registOnGamePadListener(new OnGamePadListener() {
            public void onGamePadAdd(int deviceId) {
                log.add("add " + deviceId);
            }

            public void onGamePadRemove(int deviceId) {
                log.add("remove " + deviceId);
            }
        });
    }

    /**
     * A default external pad with gamepad and joystick sources and the name "Pad".
     */
    private void plugIn() {
        plugIn(InputDeviceBuilder.newBuilder().setId(ID).setName("Pad").setDescriptor(DESC)
                .setExternal(true).setSources(InputDevice.SOURCE_GAMEPAD | InputDevice.SOURCE_JOYSTICK).build());
    }

    private void plugIn(InputDevice device) {
        this.device = device;
        // The device is registered with the shadow InputManager before the added callback, because
        // that callback carries only the id.
        shadowOf(context.getSystemService(InputManager.class)).addInputDevice(device);
        ((InputManager.InputDeviceListener) manager.deviceListener).onInputDeviceAdded(ID);
    }

    /**
     * Builds an ACTION_DOWN key from device ID with gamepad source, scan code 30 and meta state 0.
     */
    private KeyEvent key(int keyCode) {
        time++;
        KeyEvent event = new KeyEvent(time, time, KeyEvent.ACTION_DOWN, keyCode, 0, 0, ID, 30, 0, InputDevice.SOURCE_GAMEPAD);
        // Robolectric's events look their device up only through the shadow.
        shadowOf(event).setDevice(device);
        return event;
    }

    @Test
    public void padAppearsUnaliveThenFirstKeyMakesPlayerAndRemovalEndsIt() {
        // A freshly plugged pad sits in the unalive list and no player exists yet.
        plugIn();
        assertEquals(1, manager.getCurrentUnaliveGamepadList().size());
        assertEquals(0, manager.getCurrentPlayerList().length);

        // The first key promotes the pad to player 0 and removes it from the unalive list.
        manager.dispatchKeyEvent(key(KeyEvent.KEYCODE_BUTTON_A));
        assertEquals(0, manager.getCurrentUnaliveGamepadList().size());
        assertEquals(ID, manager.getCurrentPlayerList()[0].getGamePad().deviceId);

        ((InputManager.InputDeviceListener) manager.deviceListener).onInputDeviceRemoved(ID);
        // Removing the device ends its player.
        assertEquals(0, manager.getCurrentPlayerList().length);
        // a key that arrives after its pad went makes no player
        manager.dispatchKeyEvent(key(KeyEvent.KEYCODE_BUTTON_A));
        assertEquals(0, manager.getCurrentPlayerList().length);
        // Exit is logged before remove, and the key reaches the player unchanged because no
        // mapping is stored for the pad.
        assertEquals("[add 7, enter 0 7, key 0 " + KeyEvent.KEYCODE_BUTTON_A + ", exit 0, remove 7]", log.toString());
    }

    @Test
    public void keyEventsGoThroughThePadsKeyMapByMode() {
        // The map is stored under the descriptor before plugging, so the manager finds it when the
        // pad is added.
        PreferenceUtils.putString(context, DESC, new KeyEventConverter(DESC, RAW).toString());
        plugIn();

        // In the default game mode the key goes to the player, seen in the log as BUTTON_A since
        // RAW[0] fills the A slot, and the caller gets the UNVAILE_KEYEVENT sentinel back.
        assertSame(GamePadManager.UNVAILE_KEYEVENT, manager.dispatchKeyEvent(key(KeyEvent.KEYCODE_BUTTON_1)));

        // In system mode the mapped A comes back as DPAD_CENTER and the mapped B as BACK.
        manager.setMode(GamePadManager.EVENT_MODE_SYSTEM);
        assertEquals(KeyEvent.KEYCODE_DPAD_CENTER, manager.dispatchKeyEvent(key(KeyEvent.KEYCODE_BUTTON_1)).getKeyCode());
        assertEquals(KeyEvent.KEYCODE_BACK, manager.dispatchKeyEvent(key(KeyEvent.KEYCODE_BUTTON_2)).getKeyCode());

        // In mapping mode the raw code is returned unchanged.
        manager.setMode(GamePadManager.EVENT_MODE_MAPPING);
        assertEquals(KeyEvent.KEYCODE_BUTTON_1, manager.dispatchKeyEvent(key(KeyEvent.KEYCODE_BUTTON_1)).getKeyCode());
        // Only the game-mode key reached the player listener.
        assertEquals("[add 7, enter 0 7, key 0 " + KeyEvent.KEYCODE_BUTTON_A + "]", log.toString());
    }

    @Test
    public void motionEventsReachPlayersOnlyInGameMode() {
        plugIn();
        // A stick move on x to 0.5 from device ID.
        MotionEvent move = MotionEvent.obtain(1, 1, MotionEvent.ACTION_MOVE, 0.5f, 0f, 0, 0, 0, 0, 0, ID, 0);
        move.setSource(InputDevice.SOURCE_JOYSTICK);
        shadowOf(move).setDevice(device);

        // Game mode consumes the motion and notifies the player.
        assertSame(GamePadManager.UNVAILE_MOTIONEVENT, manager.dispatchGenericMotionEvent(move));
        assertEquals("[add 7, enter 0 7, motion 0]", log.toString());
        // a motion from no device is consumed
        assertSame(GamePadManager.UNVAILE_MOTIONEVENT,
                manager.dispatchGenericMotionEvent(MotionEvent.obtain(1, 1, MotionEvent.ACTION_MOVE, 0.5f, 0f, 0)));

        // System mode returns the same event object and notifies nobody, so the log stays at three
        // lines.
        manager.setMode(GamePadManager.EVENT_MODE_SYSTEM);
        assertSame(move, manager.dispatchGenericMotionEvent(move));
        assertEquals(3, log.size());
    }

    @Test
    public void stickMotionWithAWindowCallbackArrivesThereAsDpadKeys() {
        plugIn();
        List<String> keys = new ArrayList<String>();
        // The proxy treats every call as key dispatch and records action, key code, scan code and
        // device id of each key it receives.
        Window.Callback window = (Window.Callback) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{Window.Callback.class}, (proxy, method, args) -> {
                    KeyEvent k = (KeyEvent) args[0];
                    return keys.add(k.getAction() + " " + k.getKeyCode() + " " + k.getScanCode() + " " + k.getDeviceId());
                });
        // y of 1 then 0 pushes the stick down and releases it.
        for (float y : new float[]{1f, 0f}) {
            MotionEvent move = MotionEvent.obtain(1, 1, MotionEvent.ACTION_MOVE, 0f, y, 0, 0, 0, 0, 0, ID, 0);
            move.setSource(InputDevice.SOURCE_JOYSTICK);
            shadowOf(move).setDevice(device);
            assertSame(GamePadManager.UNVAILE_MOTIONEVENT, manager.dispatchGenericMotionEvent(move, window));
        }
        int down = KeyEvent.KEYCODE_DPAD_DOWN;
        // The window gets a DPAD_DOWN down (action 0) and then its up (action 1), both with scan
        // code 9529 from device 7.
        assertEquals("[0 " + down + " 9529 7, 1 " + down + " 9529 7]", keys.toString());
        // Stick motions sent to a window callback are not passed to the player listener.
        assertEquals("[add 7, enter 0 7]", log.toString());
    }

    @Test
    public void configBeforeGetInstanceTurnsVirtualPadsOn() throws Exception {
        // Without config the manager has no virtual pad manager.
        assertNull(manager.getVirTualGameManger());
        Field instance = GamePadManager.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        // config must run before getInstance, so the singleton is cleared again first.
        GamePadManager.config(new ConfigBuilder().configVirtualGamePadExtand());
        GamePadManager configured = GamePadManager.getInstance(context);
        assertNotNull(configured.getVirTualGameManger());
        configured.destory();
    }

    @Test
    public void keyboardIsAPlayerWhoseKeysGoThroughTheGenericKeyboardMap() {
        // An external alphabetic keyboard is treated as a pad.
        plugIn(InputDeviceBuilder.newBuilder().setId(ID).setName("Keyboard").setDescriptor("kbd").setExternal(true)
                .setSources(InputDevice.SOURCE_KEYBOARD).setKeyboardType(InputDevice.KEYBOARD_TYPE_ALPHABETIC).build());

        // In game mode J arrives at the player as BUTTON_A through the generic keyboard map.
        manager.dispatchKeyEvent(key(KeyEvent.KEYCODE_J));
        assertEquals("[add 7, enter 0 7, key 0 " + KeyEvent.KEYCODE_BUTTON_A + "]", log.toString());
        // in system mode (the SDK's screens) a keyboard keeps its own keys
        manager.setMode(GamePadManager.EVENT_MODE_SYSTEM);
        assertEquals(KeyEvent.KEYCODE_J, manager.dispatchKeyEvent(key(KeyEvent.KEYCODE_J)).getKeyCode());
    }

    @Test
    public void saveMappingIsTheNextLookupAndNeedsEightCodes() {
        // Seven codes are refused and nothing is stored under the descriptor.
        assertFalse(manager.saveMapping(ID, DESC, new int[]{1, 2, 3, 4, 5, 6, 7}));
        assertEquals("", PreferenceUtils.getString(context, DESC, ""));

        // With eight codes the saved map is what getKeyEventValueConverter returns for a pad with
        // that descriptor, so raw BUTTON_2 in the B slot becomes BUTTON_B.
        assertTrue(manager.saveMapping(ID, DESC, RAW));
        GamePad pad = new GamePad();
        pad.descriptor = DESC;
        KeyEventConverter map = manager.getKeyEventValueConverter(pad);
        assertEquals(KeyEvent.KEYCODE_BUTTON_B, map.filterKeyEvent(key(KeyEvent.KEYCODE_BUTTON_2)).getKeyCode());
    }

    @Test
    public void aPartialMapIsWrittenWithTheKeysItHas() {
        // A map holding only A and B is written and parsed back; B still maps, but it does not
        // report three keys.
        String written = new KeyEventConverter(DESC, new int[]{RAW[0], RAW[1]}).toString();
        KeyEventConverter read = new KeyEventConverter(written);
        assertEquals(KeyEvent.KEYCODE_BUTTON_B, read.filterKeyEvent(key(KeyEvent.KEYCODE_BUTTON_2)).getKeyCode());
        assertFalse(read.hasKeyCount(3));
    }

    @Test
    public void procDevicesEntryIsReadWholeAndAMissingFileIsNoList() throws Exception {
        DeviceShellInfo info = InputDeviceUtils.parseDevice("I: Bus=0003 Vendor=046d Product=c21d Version=0111\n"
                + "N: Name=\"Pad\"\nP: Phys=usb-1/input0\nS: Sysfs=/devices/virtual/input/input5\nU: Uniq=\n"
                + "H: Handlers=event3 js0 ");
        // Vendor and version are read as hexadecimal, so 046d is 0x046d.
        assertEquals(0x046d, info.vendorId);
        assertEquals(0x0111, info.version);
        assertEquals("Pad", info.name);
        assertEquals("usb-1/input0", info.phys);
        assertEquals("/devices/virtual/input/input5", info.sysfs);
        // The number at the end of the sysfs path, input5, becomes 5.
        assertEquals(5, info.sysFsSuffixId);
        assertEquals("[event3, js0]", Arrays.toString(info.handlers));
        // A missing file gives null rather than an empty list.
        assertNull(InputDeviceUtils.readDevices("/no/such/devices"));
    }

    @Test
    public void virtualPlayersComeAndGo() {
        // A virtual pad with a negative deviceId, keyed by its descriptor.
        GamePad pad = new GamePad();
        pad.isVirtual = true;
        pad.deviceId = -5;
        pad.descriptor = "phone";
        manager.addVirtualPlayer(pad);
        assertEquals(pad, manager.getVirtualGamePads().get("phone"));

        manager.removeVirtualPlayer(-5);
        assertEquals(0, manager.getCurrentPlayerList().length);
        // a player without a pad gets no slot
        manager.addVirtualPlayer(new Player());
        assertEquals(0, manager.getCurrentPlayerList().length);
        // Adding logs enter only; removing logs exit then remove; the player without a pad logs
        // nothing.
        assertEquals("[enter 0 -5, exit 0, remove -5]", log.toString());
    }

    @Test
    public void equalPadsAreOneInAHashSet() {
        // Two separate pads with the same descriptor and deviceId are equal and hash alike, so the
        // set keeps one.
        Set<GamePad> pads = new HashSet<GamePad>();
        for (int i = 0; i < 2; i++) {
            GamePad pad = new GamePad();
            pad.descriptor = DESC;
            pad.deviceId = ID;
            pads.add(pad);
        }
        assertEquals(1, pads.size());
    }
}
