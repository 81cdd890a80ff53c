/*
 * Turns a tap on one of the four game pad slot views (idx0 to idx3) into an action on the pad at
 * that position in activity.gamePads, which is read again on each click. A real pad opens the
 * activity's key mapping, and a virtual pad only gets a toast saying it can't be configured.
 * Tapping an empty slot 0, or the slot 1 placeholder, prompts the user to plug in a pad or to
 * unplug the virtual one.
 */
package cn.elreza.gamepad.android;

import android.view.View;
import android.view.View.OnClickListener;

import cn.elreza.gamepad.vo.GamePad;

import java.util.List;

/**
 * 点击事件监听类
 *
 */
class ClickListener implements OnClickListener {
    final MyGamePadActivity activity;

    ClickListener(MyGamePadActivity mainMenuActivity) {
        this.activity = mainMenuActivity;
    }

    @Override
    public void onClick(View v) {

        int currFocusId = v.getId();
        // A null list counts as size 0, so the slot 0 plug-in prompt below also fires before any
        // list has been loaded.
        int gPadListSize = activity.gamePads == null ? 0 : activity.gamePads
                .size();
        List<GamePad> gPadList = activity.gamePads;

        if (gPadListSize == 0 && currFocusId == R.id.my_game_pad_item_idx0) {
            ToastUtil.showToastById(activity,
                    R.string.gmp_pls_plugin_gamepad);
        }

        // From here on the list is non-null; a null list ends the click right after the slot 0
        // prompt.
        if (gPadList == null) {
            return;
        }

        if (currFocusId == R.id.my_game_pad_item_idx0) {
            GamePad gp = null;
            // With no pads, slot 0 has already shown its prompt above and does nothing more.
            if (gPadListSize > 0) {
                gp = gPadList.get(0);
                if (gp == null) {
                    return;
                }
                if (!gp.isVirtual)
                    activity.openKeyMapping(gp);
                else
                    ToastUtil.showToastById(activity,
                            R.string.gmp_cannot_config_virtual_device);
            }
        } else if (currFocusId == R.id.my_game_pad_item_idx1) {
            GamePad gp = null;
            // The && short-circuits, so get(1) only runs when at least two pads exist; gp is
            // assigned inside the test.
            if (gPadListSize > 1 && (gp = gPadList.get(1)) != null) {
                if (!gp.isVirtual) {
                    activity.openKeyMapping(gp);
                } else {
                    ToastUtil.showToastById(activity,
                            R.string.gmp_cannot_config_virtual_device);
                }
            } else if (gPadListSize == 0 || !gPadList.get(0).isVirtual) {
                // Slot 1 is the add placeholder here; beside a virtual pad it asks to unplug that.
                ToastUtil.showToastById(activity,
                        R.string.gmp_pls_plugin_gamepad);
            } else {
                // Reached when pad 0 is virtual and slot 1 holds no usable pad. With one pad, gp
                // becomes that virtual pad and the unplug toast shows. With two or more pads but a
                // null entry at index 1, gp stays null and nothing shows.
                if (gPadListSize == 1) {
                    gp = gPadList.get(0);
                }
                if (gp != null && gp.isVirtual) {
                    ToastUtil
                            .showToastById(activity,
                                    R.string.gmp_pls_unplug_virtual_keyboard);
                }
            }
        } else if (currFocusId == R.id.my_game_pad_item_idx2) {
            if (gPadListSize > 2) {

                GamePad gp = gPadList.get(2);
                if (gp == null) {
                    return;
                }
                if (!gp.isVirtual) {
                    activity.openKeyMapping(gp);
                } else {
                    ToastUtil.showToastById(activity,
                            R.string.gmp_cannot_config_virtual_device);
                }
            }
        } else if (currFocusId == R.id.my_game_pad_item_idx3) {
            if (gPadListSize > 3) {

                GamePad gp = gPadList.get(3);
                if (gp == null) {
                    return;
                }
                if (!gp.isVirtual) {
                    activity.openKeyMapping(gp);
                } else {
                    ToastUtil.showToastById(activity,
                            R.string.gmp_cannot_config_virtual_device);
                }
            }
        }
    }
}
