package cn.elreza.gamepad.android;

import android.content.Context;

/**
 * Screen classes of the pages, from the display size in pixels.
 */
class LayoutUtils {

    /**
     * A 720p-class screen, below 1080 pixels high.
     */
    static boolean isOldResolution(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels < 1080;
    }

    /**
     * A screen narrower than 1280 pixels.
     */
    static boolean isCompactLayout(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels < 1280;
    }
}
