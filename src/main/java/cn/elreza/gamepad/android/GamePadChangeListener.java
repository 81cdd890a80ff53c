/*
 * Keeps the slot strip in step with connected pads. Each event reloads activity.gamePads, redraws
 * it with refreshGamePads and slides one slot view in or out according to the new count. On
 * removal the slide-out starts before the redraw; on addition the redraw comes first.
 */
package cn.elreza.gamepad.android;

import cn.elreza.gamepad.vo.GamePad;

/**
 * gamepad状态变化监听事件
 *
 */
class GamePadChangeListener {

    final MyGamePadActivity activity;

    GamePadChangeListener(MyGamePadActivity myGamePadActivity) {
        this.activity = myGamePadActivity;
    }

    public void onGamePadRemoved(GamePad gamePad) {
        // gamePad.toString() requires a non-null pad here, unlike the string concatenation in
        // onGamePadAdded.
        Logger.log("MyGamePadActivity", "onGamePadRemoved() GamePad = "
                + gamePad.toString());
        activity.loadGamePads();
        int gPadSize = 0;
        if (activity.gamePads != null) {
            gPadSize = activity.gamePads.size();
            // In compact layout, slot idx1 never slides.
            if (!LayoutUtils.isCompactLayout(activity)) {
                // The count after removal picks the slot to slide out: 1 left frees idx1, 2 frees
                // idx2 and 3 frees idx3.
                if (gPadSize == 1) {
                    activity.startSlideOutAnimation(R.id.my_game_pad_item_idx1);
                }
            }
            if (gPadSize == 2) {
                activity.startSlideOutAnimation(R.id.my_game_pad_item_idx2);
            }
            if (gPadSize == 3) {
                activity.startSlideOutAnimation(R.id.my_game_pad_item_idx3);
            }
        }
        activity.refreshGamePads(activity.gamePads);
    }

    public void onGamePadAdded(GamePad gamePad) {
        Logger.log("MyGamePadActivity", "onGamePadAdded() GamePad = " + gamePad);

        // Reload and redraw come before counting. With 4 pads afterwards, idx3 slides in; with 2,
        // idx1 slides in unless the layout is compact.
        activity.loadGamePads();
        activity.refreshGamePads(activity.gamePads);

        int gPadSize = 0;
        if (activity.gamePads != null) {
            gPadSize = activity.gamePads.size();
        }
        if (!LayoutUtils.isCompactLayout(activity)) {
            if (gPadSize == 2) {
                activity.startSlideInAnimation(R.id.my_game_pad_item_idx1);
            }
        }

        if (gPadSize == 3) {
            activity.startSlideInAnimation(R.id.my_game_pad_item_idx2);
        }
        if (gPadSize == 4) {
            activity.startSlideInAnimation(R.id.my_game_pad_item_idx3);
        }
    }
}
