/*
 * Shows toasts from a string or a string resource, using a custom layout when both toastLayoutId
 * and toastTextId are set and the system toast otherwise. The three static fields act as
 * process-wide settings, so changing them affects every later toast. showToastById reads
 * toastDuration and routes through showToast.
 */
package cn.elreza.gamepad.android;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

public class ToastUtil {
    //默认使用系统的Toast
    public static int toastLayoutId = 0;
    public static int toastTextId = 0;

    /**
     * Passed straight to the toast as its duration; 0 equals Toast.LENGTH_SHORT.
     */
    public static int toastDuration = 0;

    public static void showToastById(final Context context, final int id) {
        if (context != null) {
            showToast(context, context.getString(id), toastDuration);
        }
    }

    private static Toast createCustomToast(Context context, int layoutId, int textId, String msg) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View layout = inflater.inflate(layoutId, null);
        TextView textView = (TextView) layout.findViewById(textId);
        Toast toast = new Toast(context);
        //textView和layout都不为空时才设置自定义视图
        if (textView != null && layout != null) {
            textView.setText(msg);
            toast.setView(layout);
        }
        return toast;
    }

    public static void showToast(Context context, String msg, int dur) {
        // An empty or null message, or a null context, shows nothing.
        if (TextUtils.isEmpty(msg) || context == null) {
            return;
        }
        if (toastLayoutId != 0 && toastTextId != 0) {
            // The custom toast is built with the application context, while the system path uses
            // the context given.
            Toast toast = createCustomToast(context.getApplicationContext(), toastLayoutId, toastTextId, msg);
            toast.setDuration(dur);
            toast.show();
        } else {
            Toast.makeText(context, msg, dur).show();
        }
    }
}
