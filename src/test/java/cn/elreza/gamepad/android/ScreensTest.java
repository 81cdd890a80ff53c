/*
 * Robolectric tests of the SDK's screens: the pad list, the key-mapping wizard and its quit
 * dialog, the supported-pad list, the activation guide and the waves view. Before each test the
 * GamePadManager singleton is cleared, a shadow gamepad with id 7 is registered, and an A press on
 * it goes through the new manager. padKey events carry that device, while pressRemote events use
 * the device-less KeyEvent constructor. Work posted to the main looper is run by idling it
 * explicitly. The supported-list test points HTTP at a local StandInServer through proxy
 * properties and swaps CryptoUtils's key, restoring both in finally.
 */
package cn.elreza.gamepad.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.hardware.input.InputManager;
import android.os.Looper;
import android.view.InputDevice;
import android.view.KeyEvent;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.elreza.gamepad.GamePadManager;
import cn.elreza.gamepad.stub.StandInServer;
import cn.elreza.gamepad.utils.CryptoUtils;
import cn.elreza.gamepad.vo.GamePad;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.InputDeviceBuilder;
import org.robolectric.shadows.ShadowDialog;

/**
 * The screens with one physical pad plugged in and made a player by a first key press. Pad keys
 * come from that device; remote keys come from no device, as from the TV's remote.
 */
@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

    /**
     * Id given to the shadow device; padKey stamps it on every pad event, and the key-mapping
     * intent is expected to carry it back as deviceId.
     */
    private static final int PAD = 7;
    /**
     * Incremented before each padKey event and used as both down time and event time, so each
     * event is stamped later than the one before.
     */
    private static long time;

    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void plugInPad() throws Exception {
        // Clearing the private static singleton makes getInstance(app) below build a new manager
        // that sees the device registered next, with no players left from an earlier test.
        Field instance = GamePadManager.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        // External gamepad and joystick sources with descriptor "pad-7"; registering it lets
        // InputDevice.getDevice(PAD) in padKey resolve to this device.
        shadowOf(app.getSystemService(InputManager.class)).addInputDevice(InputDeviceBuilder.newBuilder()
                .setId(PAD).setName("Test Pad").setDescriptor("pad-7").setExternal(true)
                .setSources(InputDevice.SOURCE_GAMEPAD | InputDevice.SOURCE_JOYSTICK).build());
        // Runs before every test, so each test begins after this A press; later tests look the
        // player up with getPlayer(PAD).
        GamePadManager.getInstance(app).dispatchKeyEvent(padKey(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BUTTON_A));
    }

    @Test
    public void myGamePadsShowsThePadAndTheAddPlaceholder() {
        MyGamePadActivity activity = Robolectric.buildActivity(MyGamePadActivity.class).setup().get();

        // Slot 0 reads connected, Player 1, Test Pad; the empty status segment in slot 1 makes its
        // string start with "|".
        assertEquals("Connected|Player 1|Test Pad", texts(activity.findViewById(R.id.my_game_pad_item_idx0)));
        assertEquals("|Add a gamepad|Plug in or pair a gamepad", texts(activity.findViewById(R.id.my_game_pad_item_idx1)));

        // focus on the add placeholder brings the strip's far end into view
        HorizontalScrollView strip = activity.supportedScrollView;
        // Starting 10 px in means the final scrollX must come from the focus change; the expected
        // value is the maximum offset, content width minus strip width.
        strip.scrollTo(10, 0);
        activity.findViewById(R.id.my_game_pad_item_idx1).requestFocus();
        // Lets any work the focus change posted run before scrollX is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(strip.getChildAt(0).getWidth() - strip.getWidth(), strip.getScrollX());
    }

    @Test
    public void fivePadsLeaveTheLastSlotToTheSupportList() {
        // Four virtual phones with ids -1 to -4 and descriptors phone1 to phone4 join the physical
        // pad with id 7, giving five pads before the screen is built.
        for (int id = 1; id <= 4; id++) {
            GamePad phone = new GamePad();
            phone.isVirtual = true;
            phone.deviceId = -id;
            phone.descriptor = "phone" + id;
            GamePadManager.getInstance().addVirtualPlayer(phone);
        }
        MyGamePadActivity activity = Robolectric.buildActivity(MyGamePadActivity.class).setup().get();
        View supportSlot = activity.findViewById(R.id.my_game_pad_item_idx4);
        assertEquals("|Supported gamepads|Press MENU to see the list", texts(supportSlot));
        // Focusing the slot and then refreshing from the activity's own gamePads list checks that
        // a refresh while it is focused leaves its text unchanged.
        supportSlot.requestFocus();
        activity.refreshGamePads(activity.gamePads);
        assertEquals("|Supported gamepads|Press MENU to see the list", texts(supportSlot));
    }

    @Test
    public void clickingThePadOpensKeyMappingWithThatPad() {
        // Clicking slot 0 of a fresh pad list yields the intent that screen started.
        Intent intent = keyMappingIntent();

        assertEquals(PadKeyMappingActivity.class.getName(), intent.getComponent().getClassName());
        // The pad travels as a Parcelable extra; its identifier is the device descriptor
        // registered in plugInPad.
        GamePad pad = intent.getParcelableExtra(IntentExtras.GAME_PAD);
        assertEquals(PAD, pad.deviceId);
        assertEquals("pad-7", pad.getIdentifier());
    }

    @Test
    public void eightButtonsSaveTheMappingAndShowDone() {
        PadKeyMappingActivity activity = Robolectric.buildActivity(PadKeyMappingActivity.class, keyMappingIntent()).setup().get();
        // KEYCODE_BUTTON_1 + i gives eight consecutive button codes, one per wizard step, each
        // followed by the 300 ms wait in pressPad.
        for (int i = 0; i < 8; i++) {
            pressPad(activity, KeyEvent.KEYCODE_BUTTON_1 + i);
        }
        // A further 600 ms lets work delayed after the eighth step run before the mapping and the
        // done view are read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));

        // The saved mapping is read through the converter of this player's pad: BUTTON_1, pressed
        // at the first step, must now come out as BUTTON_B.
        GamePad pad = GamePadManager.getInstance().getPlayer(PAD).getGamePad();
        // step 0 asks for B
        assertEquals(KeyEvent.KEYCODE_BUTTON_B, GamePadManager.getInstance().getKeyEventValueConverter(pad)
                .filterKeyEvent(padKey(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BUTTON_1)).getKeyCode());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.pad_key_mapping_mode_holder_done).getVisibility());
    }

    @Test
    public void remotesBackAsksToQuitAndQuitClosesTheWizard() {
        PadKeyMappingActivity activity = Robolectric.buildActivity(PadKeyMappingActivity.class, keyMappingIntent()).setup().get();
        // BACK with no pad device opens the quit dialog instead of closing the wizard.
        pressRemote(activity, KeyEvent.KEYCODE_BACK);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof QuitMappingDialog && dialog.isShowing());

        // Cancel only dismisses the dialog; the wizard keeps running.
        dialog.findViewById(R.id.quit_key_mapping_dialog_cancel).performClick();
        assertFalse(dialog.isShowing());
        assertFalse(activity.isFinishing());

        // Quit is clicked on the dialog fetched earlier, so this step expects the second BACK to
        // show that same instance again.
        pressRemote(activity, KeyEvent.KEYCODE_BACK);
        dialog.findViewById(R.id.quit_key_mapping_dialog_quit).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void menuOpensTheListOfTheServersPads() throws Exception {
        // The current key is saved by reflection so finally can put it back; setKey changes it for
        // anything that runs later in the same JVM.
        Field key = CryptoUtils.class.getDeclaredField("key");
        key.setAccessible(true);
        Object placeholderKey = key.get(null);
        // Serves stubs/supported-pads.json using the same key passed to CryptoUtils.setKey below;
        // port 0 lets the system choose a free port.
        StandInServer server = new StandInServer("uikey123", "stubs/supported-pads.json");
        server.startHttp(0);
        // With these proxy properties the app's plain HTTP requests go to the local server
        // whatever host they name.
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.httpPort()));
        CryptoUtils.setKey("uikey123");
        try {
            MyGamePadActivity activity = Robolectric.buildActivity(MyGamePadActivity.class).setup().get();
            // MENU from the remote starts the list activity; the test builds it from the started
            // intent itself, since the shadow only records the intent.
            pressRemote(activity, KeyEvent.KEYCODE_MENU);
            Activity list = Robolectric.buildActivity(GamePadSupportedListActivity.class,
                    shadowOf(activity).getNextStartedActivity()).setup().get();
            LinearLayout items = list.findViewById(R.id.supported_list_items);
            // Rows come from a network call, so waitFor idles the main looper until both appear or
            // 10 s pass.
            waitFor(() -> items.getChildCount() == 2);

            assertEquals("Stand-in Pad One", ((TextView) items.getChildAt(0).findViewById(R.id.ko_tv_name)).getText().toString());
            assertEquals("Stand-in Pad Two", ((TextView) items.getChildAt(1).findViewById(R.id.ko_tv_name)).getText().toString());
        } finally {
            // Restores the key, proxy settings and server even when an assertion fails.
            CryptoUtils.setKey((String) placeholderKey);
            System.clearProperty("http.proxyHost");
            System.clearProperty("http.proxyPort");
            server.stop();
        }
    }

    @Test
    public void activationGuideClosesOnAKey() {
        GamePadActiveActivity activity = Robolectric.buildActivity(GamePadActiveActivity.class).setup().get();
        // A centre press from the remote is enough to finish the guide.
        pressRemote(activity, KeyEvent.KEYCODE_DPAD_CENTER);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void wavesSizeTheirRingsFromTheSizeBeingMeasured() {
        WavesView waves = new WavesView(app);
        // Both sides are EXACTLY, so the view measures at 200 by 120; the expected mRadius 60 is
        // half of 120 and mCurRadius 40 is two thirds of 60, read with no layout or draw.
        waves.measure(View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(120, View.MeasureSpec.EXACTLY));
        assertEquals(60, waves.mRadius);
        assertEquals(40, waves.mCurRadius);
    }

    private Intent keyMappingIntent() {
        MyGamePadActivity activity = Robolectric.buildActivity(MyGamePadActivity.class).setup().get();
        // Clicking the pad's slot starts the next screen; the shadow records its intent instead of
        // launching it.
        activity.findViewById(R.id.my_game_pad_item_idx0).performClick();
        return shadowOf(activity).getNextStartedActivity();
    }

    private static KeyEvent padKey(int action, int keyCode) {
        time++;
        // Scan code 30 and SOURCE_GAMEPAD are passed as they stand; the shadow then ties the event
        // to the registered device so getDevice returns it.
        KeyEvent event = new KeyEvent(time, time, action, keyCode, 0, 0, PAD, 30, 0, InputDevice.SOURCE_GAMEPAD);
        shadowOf(event).setDevice(InputDevice.getDevice(PAD));
        return event;
    }

    /** Presses and releases, then lets the mapping screen's 250 ms key lock pass. */
    private static void pressPad(Activity activity, int keyCode) {
        activity.dispatchKeyEvent(padKey(KeyEvent.ACTION_DOWN, keyCode));
        activity.dispatchKeyEvent(padKey(KeyEvent.ACTION_UP, keyCode));
        // 300 ms is 50 ms past the 250 ms lock.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
    }

    private static void pressRemote(Activity activity, int keyCode) {
        // This two-argument constructor sets no pad device id, so the screens cannot match these
        // keys to player PAD.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, keyCode));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, keyCode));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Status, product and name lines of a slot. */
    private static String texts(View slot) {
        return ((TextView) slot.findViewById(R.id.my_game_pad_item_ico_hint)).getText() + "|"
                + ((TextView) slot.findViewById(R.id.my_game_pad_item_product_hint)).getText() + "|"
                + ((TextView) slot.findViewById(R.id.my_game_pad_item_app_hint)).getText();
    }

    /** Runs the main looper until done holds, for at most 10 s. */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        // Polls every 20 ms and fails once 10 s have passed; each pass idles the main looper so
        // callbacks posted from other threads run.
        for (long end = System.currentTimeMillis() + 10000; !done.getAsBoolean(); Thread.sleep(20)) {
            if (System.currentTimeMillis() > end) {
                fail("timed out");
            }
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
