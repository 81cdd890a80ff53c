package cn.elreza.gamepad.android;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.hardware.input.InputManager;
import android.os.Looper;
import android.view.InputDevice;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import cn.elreza.gamepad.GamePadManager;

import java.lang.reflect.Field;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.InputDeviceBuilder;

@RunWith(RobolectricTestRunner.class)
public class MyGamePadActivityTest {

    private static final int ID = 7;

    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void newManager() throws Exception {
        Field instance = GamePadManager.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    @Test
    public void showsConnectedPadAndAddPlaceholder() {
        shadowOf(app.getSystemService(InputManager.class)).addInputDevice(InputDeviceBuilder.newBuilder()
                .setId(ID).setName("Test Pad").setDescriptor("pad-7").setExternal(true)
                .setSources(InputDevice.SOURCE_GAMEPAD | InputDevice.SOURCE_JOYSTICK).build());
        GamePadManager.getInstance(app).dispatchKeyEvent(new KeyEvent(0, 0, KeyEvent.ACTION_DOWN,
                KeyEvent.KEYCODE_BUTTON_A, 0, 0, ID, 0, 0, InputDevice.SOURCE_GAMEPAD));
        MyGamePadActivity activity = Robolectric.buildActivity(MyGamePadActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        View slot0 = activity.findViewById(R.id.my_game_pad_item_idx0);
        System.out.println(text(slot0, R.id.my_game_pad_item_ico_hint) + "|" + text(slot0, R.id.my_game_pad_item_product_hint) + "|" + text(slot0, R.id.my_game_pad_item_app_hint));
        View slot1 = activity.findViewById(R.id.my_game_pad_item_idx1);
        System.out.println(text(slot1, R.id.my_game_pad_item_ico_hint) + "|" + text(slot1, R.id.my_game_pad_item_product_hint) + "|" + text(slot1, R.id.my_game_pad_item_app_hint));
    }

    private static String text(View slot, int id) {
        return ((TextView) slot.findViewById(id)).getText().toString();
    }
}
