/*
 * A focusable LinearLayout that grows about its centre when it gains focus and shrinks back when
 * it loses focus. The factor comes from the zoomScale XML attribute, default 1.0, which shows no
 * zoom. init builds both 200 ms ScaleAnimation objects once with that factor. Both keep their end
 * state through fill-after, so the larger size stays while the view is focused. isInAnimation is
 * set and cleared by the view's animation start and end hooks.
 */
package cn.elreza.gamepad.android;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.LinearLayout;

/**
 * A LinearLayout that zooms when focused
 */
public class AutoZoomLinearLayout extends LinearLayout {

    /**
     * the zoom scale, default 1.0f
     */
    private float mZoomScale = 1.0f;
    private Animation mZoomEnterAnimation;
    private Animation mZoomExitAnimation;

    private boolean isInAnimation;

    public AutoZoomLinearLayout(Context context) {
        super(context);
        isInAnimation = false;
        init(context, null);
    }

    public AutoZoomLinearLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        isInAnimation = false;
        init(context, attrs);
    }

    public AutoZoomLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        isInAnimation = false;
        init(context, attrs);
    }

    public float getZoomScale() {
        return mZoomScale;
    }

    /**
     * Only the stored value changes; the animations were built in init with the earlier factor, so
     * the zoom seen on focus stays the same.
     */
    public void setZoomScale(float zoomScale) {
        this.mZoomScale = zoomScale;
    }

    public boolean isInAnimation() {
        return isInAnimation;
    }

    @Override
    protected void onFocusChanged(boolean gainFocus, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(gainFocus, direction, previouslyFocusedRect);
        if (gainFocus) {
            startZoomEnterAnimation();
        } else {
            startZoomExitAnimation();
        }
    }

    public void startZoomExitAnimation() {
        // With no exit animation, as in edit mode where init returns early, clearing drops any
        // fill-after scale instead.
        if (mZoomExitAnimation != null) {
            startAnimation(mZoomExitAnimation);
        } else
            clearAnimation();
    }

    public void startZoomEnterAnimation() {
        // Clearing first stops a running exit animation, so the enter zoom starts from scale 1.0.
        clearAnimation();
        if (mZoomEnterAnimation != null)
            startAnimation(mZoomEnterAnimation);
    }

    @Override
    protected void onAnimationStart() {
        super.onAnimationStart();
        isInAnimation = true;
    }

    @Override
    protected void onAnimationEnd() {
        super.onAnimationEnd();
        isInAnimation = false;
    }


    private void init(Context context, AttributeSet attrs) {
        // In the layout editor nothing is set up: both animations stay null and focusability is
        // left at its default.
        if (isInEditMode()) {
            return;
        }
        if (attrs != null) {
            // recycle hands the TypedArray back for reuse, so all reads must come before it.
            TypedArray a = getContext().obtainStyledAttributes(attrs,
                    R.styleable.AutoZoom_View);
            mZoomScale = a.getFloat(R.styleable.AutoZoom_View_zoomScale, 1.0f);
            a.recycle();
        }
        // Focusable for keys and D-pad but not in touch mode, so the zoom follows key navigation
        // rather than touches.
        setFocusableInTouchMode(false);
        setFocusable(true);
        // Pivot 0.5 relative to self scales about the centre; for example, zoomScale 1.1 grows a
        // 200 px wide view to 220 px, 10 px on each side.
        mZoomEnterAnimation = new ScaleAnimation(1.0f, mZoomScale, 1.0f, mZoomScale,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        mZoomEnterAnimation.setInterpolator(new AccelerateInterpolator());
        mZoomEnterAnimation.setFillAfter(true);
        mZoomEnterAnimation.setDuration(200);
        mZoomEnterAnimation.setFillEnabled(true);
        // getLayoutAnimationListener is the ViewGroup's layout animation listener and may be null;
        // the view's own onAnimationStart and onAnimationEnd fire either way.
        mZoomEnterAnimation.setAnimationListener(getLayoutAnimationListener());
        mZoomExitAnimation = new ScaleAnimation(mZoomScale, 1.0f, mZoomScale, 1.0f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        mZoomExitAnimation.setInterpolator(new AccelerateInterpolator());
        mZoomExitAnimation.setFillAfter(true);
        mZoomExitAnimation.setDuration(200);
        mZoomExitAnimation.setFillEnabled(true);
        mZoomExitAnimation.setAnimationListener(getLayoutAnimationListener());
    }

}
