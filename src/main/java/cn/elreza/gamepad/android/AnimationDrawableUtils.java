package cn.elreza.gamepad.android;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;

class AnimationDrawableUtils {

    private static final int FRAME_DURATION = 500;

    /**
     * A looping animation of the named drawables, shown in turn for 500 ms each.
     */
    static AnimationDrawable create(Context context, String... frames) {
        AnimationDrawable animation = new AnimationDrawable();
        for (String frame : frames) {
            animation.addFrame(DrawableLoader.loadDrawable(context, frame), FRAME_DURATION);
        }
        animation.setOneShot(false);
        return animation;
    }
}
