/*
 * Base for zooming item views: it inflates a layout resource into itself and has size getters that
 * subclasses may point at a child view. The one- and two-argument constructors chain to the
 * three-argument form with style attribute 0, so AutoZoomLinearLayout's setup runs once per view.
 * recycleImage and initImage are protected methods that only log.
 */
package cn.elreza.gamepad.android;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

/**
 * BaseItemView class.
 */
public class BaseItemView extends AutoZoomLinearLayout {

    public BaseItemView(Context context) {
        this(context, null);
    }

    public BaseItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BaseItemView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
    }

    @Override
    protected void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);
    }

    protected void recycleImage() {
        Logger.log("recycleImage");
    }

    protected void initImage() {
        Logger.log("initImage");
    }

    protected void initView(int resId) {
        LayoutInflater.from(getContext()).inflate(resId, this);
    }

    public int getViewHeight() {
        Logger.log("getViewHeight");
        return getHeight();
    }

    public int getViewWidth() {
        Logger.log("getViewWidth");
        return getWidth();
    }
}
