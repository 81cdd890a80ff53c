/*
 * Finds a drawable in the app's own package from a file-like name, so "icon.png" is looked up as
 * "icon". When no resource has that name, it logs an error and returns a flat colour drawable
 * instead.
 */
package cn.elreza.gamepad.android;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.Log;

public class DrawableLoader {
    public static Drawable loadDrawable(Context context, String name) {
        // Only these three extensions are cut, at the last dot, so "a.b.png" becomes "a.b"; any
        // other name is looked up as given. The name must be non-null.
        if (name.endsWith(".jpg") || name.endsWith(".gif")
                || name.endsWith(".png")) {
            name = name.substring(0, name.lastIndexOf("."));
        }
        int resID = context.getResources().getIdentifier(name, "drawable",
                context.getPackageName());
        Drawable defaultDrawable = null;
        // getIdentifier returns 0 when no resource matches.
        if (resID == 0) {
            Log.e("LazyLoadResourceManager", name + " resource not fonud");
            defaultDrawable = new ColorDrawable(0xaa333333);
        } else {
            defaultDrawable = context.getResources().getDrawable(resID);
        }

        return defaultDrawable;
    }
}
