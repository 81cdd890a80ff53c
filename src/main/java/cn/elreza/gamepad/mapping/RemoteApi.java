/*
 * Builds request bodies for two endpoints and sends them through post. post starts an
 * HttpPostThread whose result goes to a ResultHandler, and that handler calls the
 * ResponseListener. Device registration sends an encrypted JSON object. Key-value upload sends the
 * JSON with an MD5 signature over the content plus a salt.
 */
package cn.elreza.gamepad.mapping;

import android.text.TextUtils;

import cn.elreza.gamepad.bean.KoKeyMap;
import cn.elreza.gamepad.bean.TVHandKeyValue;
import cn.elreza.gamepad.utils.CryptoUtils;
import cn.elreza.gamepad.utils.SystemPropertyUtil;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

public class RemoteApi {

    public static void post(ResponseListener listener, String url, final String... data) {
        // The Handler is created on the calling thread, so that thread needs a Looper. The
        // listener callbacks then run on that thread.
        ResultHandler handler = new ResultHandler(listener);
        new HttpPostThread(url, data, handler).start();
    }

    public static void registerDevice(String deviceId, String deviceName, ResponseListener listener) {

        String url = "http://api.game-service.example/tv/game_control.fcg?id=3";
        JsonObject jsonParam = new JsonObject();
        jsonParam.addProperty("deviceid", deviceId);
        jsonParam.addProperty("device_name", deviceName);
        // The "os" value is 1 by default and becomes 2 when the sensor SDK version property is
        // non-empty.
        int os = 1;
        if (!TextUtils.isEmpty(SystemPropertyUtil.getSensorSdkVersion())) {
            os = 2;
        }
        jsonParam.addProperty("os", os);
        String content = jsonParam.toString();
        try {
            // If encryption throws, nothing is posted and the listener is never called.
            content = CryptoUtils.encryptString(content);
            post(listener, url, "data=" + content);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void uploadKeyValue(TVHandKeyValue key, ResponseListener listener) {
        KoKeyMap koKeyMap = new KoKeyMap(key);
        String url = "http://cms.game-service.example/app/servlet/tvHandKeyValue";
        Gson gson = new Gson();
        String params = gson.toJson(koKeyMap);
        // 内容加盐后计算签名
        String enparam = CryptoUtils.md5Hex(params + "SIGN_SALT_PLACEHOLDER");
        // The JSON goes in raw as the content value, beside its signature in "key".
        enparam = String.format("{\"key\":\"%1$s\", \"content\":%2$s}", enparam, params);
        post(listener, url, "data=" + enparam);
    }
}
