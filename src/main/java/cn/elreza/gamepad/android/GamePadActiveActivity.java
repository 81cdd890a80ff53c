/*
 * Guide screen that shows a frame animation made from two named images in the layout's image view
 * and closes on the first key release, with input routed through BaseActivity.
 */
package cn.elreza.gamepad.android;

import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.ImageView;

/**
 * @Description: 用于展示手柄激活动画
 */
public class GamePadActiveActivity extends BaseActivity {
    /**
     * 引导动画
     */
    AnimationDrawable guideAnimation;
    private ImageView guideImage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guide);
        guideImage = (ImageView) findViewById(R.id.ko_iv_guide_bg);
        guideAnimation = AnimationDrawableUtils.create(guideImage.getContext(), "ko_pic_guide_gamepad_1.png", "ko_pic_guide_gamepad_2.png");
        guideImage.setImageDrawable(guideAnimation);
        guideAnimation.start();
    }

    @Override
    protected void onResume() {
        // The image takes focus so that key presses have a focused view in this layout.
        guideImage.requestFocus();
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        System.out.println(guideAnimation.isRunning());
        // A release of any key closes the screen, and the event is reported as handled.
        finish();
        return true;
    }
}
