/*
 * Advances WavesView's ripple one step per run and reposts itself every 100 ms while the view's
 * isAnimating flag is set; clearing that flag ends the loop after the current run.
 */
package cn.elreza.gamepad.android;

class WavesRefreshTask implements Runnable {

    final WavesView view;

    WavesRefreshTask(WavesView view) {
        this.view = view;
    }

    @Override
    public void run() {
        if (view.isAnimating) {
            view.mCurRadius += view.mMoveInternal;
            // On reaching the outer radius the ripple restarts just outside the button ring and
            // flips direction; with button radius 25 and stroke 3 it resets to 28.
            if (view.mCurRadius >= view.mRadius) {
                view.mCurRadius = view.mBtnRadius + view.mStrokenWidth;
                view.isDecreasing = !view.isDecreasing;
            }
            view.invalidate();

            view.mUIHandler.postDelayed(this, 100L);
        }
    }
}
