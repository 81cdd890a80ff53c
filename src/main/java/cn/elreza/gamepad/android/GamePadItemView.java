/*
 * List item for a supported gamepad: it shows the entry's name, its tips text with spaces removed,
 * and an image with rounded corners. Selecting it slides the tips line vertically into place by
 * gamepad_anim_distance and hides it again by the same distance, using animations built once in
 * initView. Each constructor inflates the layout after the zooming base is set up. The size
 * getters report the icon's size, not the whole item's.
 */
package cn.elreza.gamepad.android;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.elreza.gamepad.bean.SupportedGamePadEntry;

/**
 * @Description: This View used to display game pad item.
 */
public class GamePadItemView extends BaseItemView {

    private ImageView iconIv;
    /**
     * 手柄名称
     */
    private TextView nameTv;
    private TextView tipsTv;
    private SupportedGamePadEntry mGamePadEntry;
    private RelativeLayout mContentLayout;
    private Animation mInTAnimation;
    private Animation mOutTAnimation;
    private boolean isSelected = false;

    public GamePadItemView(Context context) {
        super(context);
        initView(R.layout.view_gamepad_item);
    }

    public GamePadItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(R.layout.view_gamepad_item);
    }

    public GamePadItemView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(R.layout.view_gamepad_item);
    }

    public void setGamePadEntry(SupportedGamePadEntry gamePadEntry) {
        // The entry must be non-null. Views are refreshed only for a different entry object,
        // compared by reference, so passing the same instance again skips the text and image work.
        if (mGamePadEntry == null || mGamePadEntry != gamePadEntry) {
            mGamePadEntry = gamePadEntry;
            nameTv.setText(mGamePadEntry.name);
            tipsTv.setText(stringFilter(mGamePadEntry.tips));
            ImageUtils.getInstance().showImageRounded(mGamePadEntry.imgUrl, iconIv,
                R.drawable.hanzi, getContext().getResources().getDimensionPixelSize(R.dimen.gamepad_icon_corner));
        }
    }

    public static String stringFilter(String str) {
        // Removes every space, not just those at the edges, so " A B " becomes "AB"; trim then
        // drops any tabs or newlines left at either end.
        return str.replaceAll(" ", "").trim();
    }

    public void setSelected(boolean selected) {
        // Only a change from the stored flag animates; repeated calls with the same value do
        // nothing.
        if (isSelected != selected) {
            if (selected) {
                tipsTv.startAnimation(mInTAnimation);
                tipsTv.setVisibility(View.VISIBLE);
            } else {
                tipsTv.startAnimation(mOutTAnimation);
                tipsTv.setVisibility(View.GONE);
            }
            isSelected = selected;
        }
    }

    @Override
    protected void initView(int resId) {
        super.initView(resId);
        nameTv = (TextView) findViewById(R.id.ko_tv_name);
        iconIv = (ImageView) findViewById(R.id.ko_iv_icon);
        tipsTv = (TextView)findViewById(R.id.ko_tv_tips);
        mContentLayout = (RelativeLayout)findViewById(R.id.ko_content_rl);
        // The distance is a dimension resource in pixels: the in animation moves Y from distance
        // to 0, and the out animation from 0 to distance. For example, 30 px moves the tips 30 px
        // each way.
        final float distance = getResources().getDimension(R.dimen.gamepad_anim_distance);
        mInTAnimation = new TranslateAnimation(0f, 0f, distance, 0f);
        mOutTAnimation = new TranslateAnimation(0f, 0f, 0f, distance);
        mInTAnimation.setDuration(200l);
        mOutTAnimation.setDuration(200l);
        mInTAnimation.setInterpolator(new AccelerateInterpolator());
        mOutTAnimation.setInterpolator(new AccelerateInterpolator());
        // Fill-after keeps the end offset, so after the out animation the tips stay shifted until
        // the next in animation.
        mInTAnimation.setFillAfter(true);
        mOutTAnimation.setFillAfter(true);
    }

    @Override
    public int getViewWidth() {
        // The width is the icon's, not the item's including text, so callers that measure items
        // get the image size.
        return iconIv.getWidth();
    }

    @Override
    public int getViewHeight() {
        return iconIv.getHeight();
    }

    public View getFocusedContent() {
        // Gives callers the inner content layout found in initView, separate from this zooming
        // outer view.
        return mContentLayout;
    }

}
