/*
 * Updates the look of the game pad slot views idx0 to idx4 as focus moves between them. For each
 * slot it takes the pad at that index of activity.gamePads, or null when the list is missing or
 * too short, and passes it with that slot's focus indicator view to applyFocusState. Slot 1
 * doubles as an add placeholder while there are no pads or only one real pad: it then shows a plus
 * icon and queues a scroll of the strip to its end instead.
 */
package cn.elreza.gamepad.android;

import android.view.View;
import android.view.View.OnFocusChangeListener;

import cn.elreza.gamepad.vo.GamePad;

import java.util.List;

/**
 * 焦点改变监听
 *
 */
class FocusChangeListener implements OnFocusChangeListener {
    final MyGamePadActivity activity;

    FocusChangeListener(MyGamePadActivity mainMenuActivity) {
        this.activity = mainMenuActivity;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {

        int currFocusId = v.getId();

        // A null list counts as size 0 here, while each slot branch below checks gPadList for null
        // itself.
        int gPadListSize = activity.gamePads == null ? 0
                : activity.gamePads.size();
        List<GamePad> gPadList = activity.gamePads;
        Logger.log("FocusChangedListener gPadListSize = " + gPadListSize);

        // Slots 0, 2, 3 and 4 share one pattern: the pad at the slot's index, or null when the
        // list is null or has no entry there, plus that slot's own indicator view.
        if (currFocusId == R.id.my_game_pad_item_idx0) {
            GamePad gp = null;
            if (gPadList == null || gPadList.size() == 0) {
                gp = null;
            } else {
                gp = gPadList.get(0);
            }
            View focusIndView = activity.findViewById(R.id.my_game_pad_item_focus_idx0);
            Logger.log("FocusChangedListener my_game_pad_item_idx0 " + hasFocus);

            applyFocusState(v, hasFocus, gp, focusIndView);

        } else if (currFocusId == R.id.my_game_pad_item_idx1) {
            Logger.log("FocusChangedListener my_game_pad_item_idx1 " + hasFocus);
            // The size-0 test also covers a null list and keeps get(0) off an empty list. With one
            // virtual pad the slot falls to the else branch, where index 1 yields a null pad.
            if (gPadListSize == 0 || (gPadListSize == 1 && !gPadList.get(0).isVirtual)) {
                if (hasFocus) {
                    v.findViewById(R.id.my_game_pad_icon_plus).setVisibility(View.VISIBLE);
                    // The scroll is queued on activity.handler rather than run inline; hiding the
                    // plus icon on blur needs no scroll.
                    activity.handler.post(new ScrollToEndRunnable(this));
                } else {
                    v.findViewById(R.id.my_game_pad_icon_plus).setVisibility(View.GONE);
                }
            } else {
                GamePad gp = null;
                if (gPadList == null || gPadList.size() <= 1) {
                    gp = null;
                } else {
                    gp = gPadList.get(1);
                }
                View focusIndView = activity.findViewById(R.id.my_game_pad_item_focus_idx1);

                applyFocusState(v, hasFocus, gp, focusIndView);
            }
        } else if (currFocusId == R.id.my_game_pad_item_idx2) {
            GamePad gp = null;
            if (gPadList == null || gPadList.size() <= 2) {
                gp = null;
            } else {
                gp = gPadList.get(2);
            }
            View focusIndView = activity.findViewById(R.id.my_game_pad_item_focus_idx2);
            Logger.log("FocusChangedListener my_game_pad_item_idx2 " + hasFocus);

            applyFocusState(v, hasFocus, gp, focusIndView);

        } else if (currFocusId == R.id.my_game_pad_item_idx3) {
            GamePad gp = null;
            if (gPadList == null || gPadList.size() <= 3) {
                gp = null;
            } else {
                gp = gPadList.get(3);
            }
            View focusIndView = activity.findViewById(R.id.my_game_pad_item_focus_idx3);
            Logger.log("FocusChangedListener my_game_pad_item_idx3 " + hasFocus);

            applyFocusState(v, hasFocus, gp, focusIndView);
        } else if (currFocusId == R.id.my_game_pad_item_idx4) {
            GamePad gp = null;
            if (gPadList == null || gPadList.size() <= 4) {
                gp = null;
            } else {
                gp = gPadList.get(4);
            }
            View focusIndView = activity.findViewById(R.id.my_game_pad_item_focus_idx4);
            Logger.log("FocusChangedListener my_game_pad_item_idx4 " + hasFocus);

            applyFocusState(v, hasFocus, gp, focusIndView);
        }
    }

    /**
     * On focus, the indicator is shown and animated only for a real pad while tipsEnabled holds,
     * and it is hidden for an empty slot. The selector child is marked selected in every case.
     */
    private void applyFocusState(View v, boolean hasFocus, GamePad gp, View focusIndView) {
        if (hasFocus) {
            if (gp == null) {
                focusIndView.clearAnimation();
                focusIndView.setVisibility(View.INVISIBLE);
            } else if (!gp.isVirtual && activity.tipsEnabled) {
                focusIndView.setVisibility(View.VISIBLE);
                focusIndView.startAnimation(activity.focusAnimation);
            }

            v.findViewById(R.id.my_game_pad_item_selector).setSelected(true);

            // With tips off, the indicator is hidden whatever the pad, including the virtual-pad
            // case that the branch above leaves untouched.
            if (!activity.tipsEnabled) {
                focusIndView.clearAnimation();
                focusIndView.setVisibility(View.INVISIBLE);
            }

        } else {
            // Losing focus always deselects the slot and stops and hides its indicator.
            v.findViewById(R.id.my_game_pad_item_selector).setSelected(false);
            focusIndView.clearAnimation();
            focusIndView.setVisibility(View.INVISIBLE);
        }
    }
}
