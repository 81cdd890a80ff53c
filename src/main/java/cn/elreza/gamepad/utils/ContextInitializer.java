package cn.elreza.gamepad.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

/**
 * 应用签名校验：宿主应用签名证书的 MD5 必须等于为该应用签发的 APP KEY。
 * The issued key is not part of this tree, so APP_KEY stays empty and the check fails.
 */
public class ContextInitializer {

    private static final String APP_KEY = "";

    public static void init(Context context) throws IllegalAccessException {
        String sign = null;
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
            sign = CryptoUtils.md5HexUpper(info.signatures[0].toByteArray());
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (TextUtils.isEmpty(sign) || !sign.equals(APP_KEY)) {
            throw new IllegalAccessException("app signature check failed: " + context.getPackageName());
        }
    }
}
