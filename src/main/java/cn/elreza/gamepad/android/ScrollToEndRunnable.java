package cn.elreza.gamepad.android;

import android.widget.HorizontalScrollView;

/**
 * 滚动条位置移动到结尾位置
 *
 */
class ScrollToEndRunnable implements Runnable {

    private final FocusChangeListener focusChangeListener;

    ScrollToEndRunnable(FocusChangeListener focusChangeListener) {
        this.focusChangeListener = focusChangeListener;
    }

    @Override
    public void run() {
        // The strip's full width asks for the far end of the horizontal scroll.
        HorizontalScrollView strip = focusChangeListener.activity.supportedScrollView;
        strip.smoothScrollTo(strip.getChildAt(0).getWidth(), 0);
    }

}
