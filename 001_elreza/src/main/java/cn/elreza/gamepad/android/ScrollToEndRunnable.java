package cn.elreza.gamepad.android;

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
        // An oversized dx asks for the far end of the horizontal scroll.
        focusChangeListener.activity.supportedScrollView.smoothScrollBy(Integer.MAX_VALUE, 0);
    }

}
