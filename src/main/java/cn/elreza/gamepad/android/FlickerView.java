/*
 * Text view that blinks by fading between full and 20% opacity. startFlashing creates the
 * animation on its first call and reuses it after that. Each 300 ms fade reverses direction and
 * repeats until pauseFlashing clears it.
 */
package cn.elreza.gamepad.android;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.TextView;

/**
 * 对视图进行Alpha值的渐变循环显示。
 */
public class FlickerView extends TextView {

    private static final long SINGLE_ANIMATION_DURATION = 300l;// 动画显示时长,单位：毫秒

    private Animation mFlashingAnim = null;


    public FlickerView(Context context) {
        super(context);
    }

    public FlickerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public FlickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void startFlashing() {
        Log.d("View", "startFlashing()");
        if (mFlashingAnim == null) {
            mFlashingAnim = new AlphaAnimation(1.0f, 0.2f);
            mFlashingAnim.setDuration(SINGLE_ANIMATION_DURATION);
            mFlashingAnim.setRepeatCount(Animation.INFINITE);
            mFlashingAnim.setRepeatMode(Animation.REVERSE);
        }
        startAnimation(mFlashingAnim);
    }

    public void pauseFlashing() {
        // Clears only when the animation exists and has started; a later startFlashing restarts
        // the same instance from full opacity.
        if (mFlashingAnim != null && mFlashingAnim.hasStarted()) {
            clearAnimation();
        }
        Log.d("View", "pauseFlashing() mFlashingAnim = " + mFlashingAnim);
    }

}
