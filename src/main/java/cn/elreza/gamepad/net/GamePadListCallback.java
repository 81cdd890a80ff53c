/*
 * Turns a server reply into the list of supported gamepads: the text is URL-decoded as UTF-8,
 * passed to CryptoUtils.decryptBase64String, parsed as JSON, and its "data" array is mapped by
 * Gson into SupportedGamePadEntry objects. Each entry's imgUrl then gets a host prefix, and the
 * list goes to the wrapped callback's onSuccess. Any exception along the way is routed through
 * onError, so the caller gets onFail with the exception message.
 */
package cn.elreza.gamepad.net;

import cn.elreza.gamepad.bean.SupportedGamePadEntry;
import cn.elreza.gamepad.mapping.ResponseListener;
import cn.elreza.gamepad.utils.CryptoUtils;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.net.URLDecoder;
import java.util.List;

import org.json.JSONObject;

class GamePadListCallback implements ResponseListener {

    private final NetResponseCallBack callback;

    GamePadListCallback(NetResponseCallBack callback) {
        this.callback = callback;
    }

    @Override
    public void onSuccess(String response) {
        try {
            String responseBody = CryptoUtils.decryptBase64String(URLDecoder.decode(response, "UTF-8"));
            JSONObject responseJSON = new JSONObject(responseBody);
            Gson gson = new Gson();
            // getJSONArray throws when "data" is absent, so a reply without it ends in onFail.
            List<SupportedGamePadEntry> list = gson.fromJson(responseJSON.getJSONArray("data").toString(), new GamePadListTypeToken(this).getType());
            // Image paths come back relative; prefix the resource host
            for (int i = 0; i < list.size(); i++) {
                list.get(i).imgUrl = "http://res.service.example/" + list.get(i).imgUrl;
            }
            // With a null callback, both the result and any failure are silently dropped.
            if (callback != null) {
                callback.onSuccess(list);
            }
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
            onError(e.getMessage());
        } catch (Exception e) {
            e.printStackTrace();
            onError(e.getMessage());
        }
    }

    @Override
    public void onError(String error) {
        if (callback != null) {
            callback.onFail(error);
        }
    }
}
