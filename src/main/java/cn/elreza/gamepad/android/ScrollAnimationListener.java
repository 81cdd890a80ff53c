/*
 * When an animation ends, scrolls the activity's supportedScrollView fully to the right and runs a
 * rightward focus search on it; start and repeat do nothing.
 */
package cn.elreza.gamepad.android;

import android.view.View;
import android.view.animation.Animation;

class ScrollAnimationListener implements Animation.AnimationListener {
    final MyGamePadActivity activity;
    ScrollAnimationListener(MyGamePadActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationStart(Animation arg0) {
    }

    @Override
    public void onAnimationRepeat(Animation arg0) {
    }

    @Override
    public void onAnimationEnd(Animation arg0) {
        activity.supportedScrollView.fullScroll(View.FOCUS_RIGHT);
        activity.supportedScrollView.focusSearch(View.FOCUS_RIGHT);
    }
}
