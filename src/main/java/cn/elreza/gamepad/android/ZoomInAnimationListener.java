/*
 * Finishes a zoom-in animation on MyGamePadActivity by hiding the gamepad item matching the
 * activity's pendingConnectButtonId, then scrolling supportedScrollView fully right and running a
 * rightward focus search. Connect buttons 1 to 4 map to MY_GAMEPAD_ITEM_IDS entries 0 to 3. Start
 * is logged and repeat ignored.
 */
package cn.elreza.gamepad.android;

import android.view.View;
import android.view.animation.Animation;

class ZoomInAnimationListener implements Animation.AnimationListener {
    final MyGamePadActivity activity;
    ZoomInAnimationListener(MyGamePadActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationStart(Animation arg0) {
        Logger.log("MyGamePadActivity", "onAnimationStart() zoomInListener");
    }

    @Override
    public void onAnimationRepeat(Animation arg0) {
    }

    @Override
    public void onAnimationEnd(Animation arg0) {
        Logger.log("MyGamePadActivity", "onAnimationEnd() zoomInListener");
        // Items become INVISIBLE and keep their space; for buttons 3 and 4 the connect button
        // itself is also removed with GONE. clearAnimation runs first to detach any animation
        // still applied, which could otherwise keep drawing the view after it is hidden.
        if (activity.pendingConnectButtonId == R.id.pic_set_btn_connect_1) {
            activity.findViewById(MyGamePadActivity.MY_GAMEPAD_ITEM_IDS[0]).clearAnimation();
            activity.findViewById(MyGamePadActivity.MY_GAMEPAD_ITEM_IDS[0]).setVisibility(View.INVISIBLE);
        } else if (activity.pendingConnectButtonId == R.id.pic_set_btn_connect_2) {
            activity.findViewById(MyGamePadActivity.MY_GAMEPAD_ITEM_IDS[1]).clearAnimation();
            activity.findViewById(MyGamePadActivity.MY_GAMEPAD_ITEM_IDS[1]).setVisibility(View.INVISIBLE);
        } else if (activity.pendingConnectButtonId == R.id.pic_set_btn_connect_3) {
            activity.findViewById(MyGamePadActivity.MY_GAMEPAD_ITEM_IDS[2]).clearAnimation();
            activity.findViewById(MyGamePadActivity.MY_GAMEPAD_ITEM_IDS[2]).setVisibility(View.INVISIBLE);
            activity.findViewById(R.id.pic_set_btn_connect_3).clearAnimation();
            activity.findViewById(R.id.pic_set_btn_connect_3).setVisibility(View.GONE);
        } else if (activity.pendingConnectButtonId == R.id.pic_set_btn_connect_4) {
            activity.findViewById(MyGamePadActivity.MY_GAMEPAD_ITEM_IDS[3]).clearAnimation();
            activity.findViewById(MyGamePadActivity.MY_GAMEPAD_ITEM_IDS[3]).setVisibility(View.INVISIBLE);
            activity.findViewById(R.id.pic_set_btn_connect_4).clearAnimation();
            activity.findViewById(R.id.pic_set_btn_connect_4).setVisibility(View.GONE);
        }

        // If pendingConnectButtonId matches none of the four buttons, nothing is hidden but the
        // scroll still runs.
        activity.supportedScrollView.fullScroll(View.FOCUS_RIGHT);
        activity.supportedScrollView.focusSearch(View.FOCUS_RIGHT);
    }
}
