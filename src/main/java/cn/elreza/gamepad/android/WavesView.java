/*
 * Draws dashed concentric rings around a centred button area as a focus ripple. Gaining focus
 * starts the animation and losing it stops and resets it; window visibility pauses or resumes it.
 * A WavesRefreshTask, created on attach and removed on detach, grows mCurRadius through mUIHandler
 * and invalidates, while onDraw paints rings from the button edge out to mCurRadius, or from
 * mCurRadius out to the outer radius when isDecreasing is set. The radii are set in onMeasure, so
 * drawing depends on measurement having run.
 */
package cn.elreza.gamepad.android;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;

public class WavesView extends View {

    private static final String LOG_TAG = WavesView.class.getSimpleName();
    /**
     * Static paints are rebuilt by each instance's init, so all WavesViews share the paint created
     * last.
     */
    private static Paint mPaint;
    private static Paint mBtnPaint;

    private int mWidth;
    private int mHeight;
    private int mCenterX;
    private int mCenterY;
    int mRadius;
    int mBtnRadius;

    /**
     * Stroke width of the ring paint and also the gap between the button edge and the first ring.
     */
    int mStrokenWidth = 3;
    private int mDashPathInternal = 5;

    int mCurRadius;
    /**
     * Ring spacing and per-tick growth; onMeasure replaces the initial 3.
     */
    int mMoveInternal = 3;

    private final int mRefreshInternal = 100;

    Handler mUIHandler;

    /**
     * Number of ring steps between the button edge and the outer radius.
     */
    private int mRippleLayer = 3;

    boolean isDecreasing = false;
    boolean isAnimating = false;

    /**
     * needAnimate means rings should be drawn and the loop resumed when visible; isAnimating means
     * the refresh task is currently reposting.
     */
    private boolean needAnimate = false;

    private Runnable mTimerTask;

    public WavesView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    public WavesView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public WavesView(Context context) {
        super(context);
        init();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        if (needAnimate) {
            if (!isDecreasing) {
                // Example: button radius 25, stroke 3, step 8, mCurRadius 44 draws rings at 28, 36
                // and 44.
                for (int i = mBtnRadius + mStrokenWidth; i <= mCurRadius; i += mMoveInternal) {
                    canvas.drawCircle(mCenterX, mCenterY, i, mPaint);
                }
            } else {
                for (int i = mCurRadius; i <= mRadius; i += mMoveInternal) {
                    canvas.drawCircle(mCenterX, mCenterY, i, mPaint);
                }
            }
        }
    }

    @Override
    protected void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);
        // A visible window resumes only if an animation was wanted; any other change pauses the
        // loop without clearing needAnimate.
        if (visibility == VISIBLE && needAnimate) {
            startFocusedAniamtion();
        } else {
            pauseFocusedAnimation();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        mWidth = getMeasuredWidth();
        mHeight = getMeasuredHeight();

        mCenterX = mWidth >> 1;
        mCenterY = mHeight >> 1;

        // Example: a 120x100 view centres at (60,50); radius 50, button radius 25, step (50-25)/3
        // = 8 by integer division, start radius 33.
        mRadius = mCenterX < mCenterY ? mCenterX : mCenterY;
        mBtnRadius = mRadius >> 1;
        mMoveInternal = (mRadius - mBtnRadius) / mRippleLayer;
        mCurRadius = mBtnRadius + mMoveInternal;
    }

    @Override
    protected void onFocusChanged(boolean gainFocus, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(gainFocus, direction, previouslyFocusedRect);
        if (gainFocus) {
            startFocusedAniamtion();
        } else {
            stopFocusedAnimation();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Removing the task stops a loop still posted; onAttachedToWindow creates a fresh task on
        // reattach.
        mUIHandler.removeCallbacks(mTimerTask);
        mTimerTask = null;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        mTimerTask = new WavesRefreshTask(this);
    }

    private void init() {
        // In the layout editor no paints or handler are created.
        if (isInEditMode()) {
            return;
        }

        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setColor(getResources().getColor(R.color.gamepad_waves_color));
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(mStrokenWidth);

        // Dash on and off lengths of 5, starting at phase 1.
        float[] dashPath = new float[]{mDashPathInternal, mDashPathInternal, mDashPathInternal, mDashPathInternal};
        DashPathEffect dashPathEffect = new DashPathEffect(dashPath, 1);
        mPaint.setPathEffect(dashPathEffect);

        mBtnPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mBtnPaint.setColor(Color.RED);
        mBtnPaint.setStyle(Paint.Style.FILL);

        // Bound to the constructing thread's looper, which the refresh task reposts to.
        mUIHandler = new Handler();
    }

    public void startFocusedAniamtion() {
        // needAnimate is set only when the loop is not already running.
        if (!isAnimating) {
            needAnimate = true;
        }

        // Schedules a refresh only if both the window and the view are visible. Otherwise
        // needAnimate stays set for a later resume.
        // A refresh still pending from an earlier start is dropped first, so only one task
        // reposts itself.
        if (getWindowVisibility() == View.VISIBLE && getVisibility() == VISIBLE) {
            isAnimating = true;
            mUIHandler.removeCallbacks(mTimerTask);
            mUIHandler.postDelayed(mTimerTask, mRefreshInternal);
        }
    }

    public void stopFocusedAnimation() {
        isAnimating = false;
        needAnimate = false;

        // Resets ripple state so the next start grows outward from the button edge.
        mCurRadius = mBtnRadius;
        isDecreasing = false;
        this.invalidate();
    }

    public void pauseFocusedAnimation() {
        // Leaves needAnimate set so onWindowVisibilityChanged can resume the loop later.
        isAnimating = false;
    }
}
