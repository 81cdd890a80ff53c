/*
 * Handles the network reply for a gamepad's key mapping. The body is URL-decoded as UTF-8,
 * decrypted from Base64 and parsed as JSON; on status 0 it becomes a KeyEventConverter attached to
 * the GamePad given at construction. The converter's own serialisation is then saved in
 * preferences and, when a statistics object is set, reported as a network match. Any exception is
 * caught and printed. Fields are assigned in sequence, so an exception part-way keeps those
 * already set.
 */
package cn.elreza.gamepad;

import android.text.TextUtils;
import android.util.Log;

import cn.elreza.gamepad.bean.KeyMapPair;
import cn.elreza.gamepad.bean.MappingList;
import cn.elreza.gamepad.mapping.ResponseListener;
import cn.elreza.gamepad.utils.CryptoUtils;
import cn.elreza.gamepad.utils.PreferenceUtils;
import cn.elreza.gamepad.vo.GamePad;

import com.google.gson.Gson;

import java.net.URLDecoder;
import java.util.ArrayList;

import org.json.JSONObject;

/**
 * 云端下载映射表回调
 */
class MappingDownloadCallback implements ResponseListener {

    final GamePadManager manager;
    private final GamePad gamePad;

    MappingDownloadCallback(GamePadManager manager, GamePad gamePad) {
        this.manager = manager;
        this.gamePad = gamePad;
    }

    @Override
    public void onSuccess(String response) {
        try {
            //解密原始字符串
            String decryptedText = CryptoUtils.decryptBase64String(URLDecoder.decode(response, "UTF-8"));
            if (GamePadManager.DEBUG) Log.d("GamePadManager", "getKeyEventValueConverter from Net Success:" + decryptedText);
            JSONObject jsonObject = new JSONObject(decryptedText);
            //获取状态码
            int status = jsonObject.optInt("status");
            // optInt reads a missing status as 0, so a reply without a status field also takes
            // this branch; any other status leaves everything untouched.
            if (status == 0) {
                ArrayList<KeyMapPair> keyMapPairs = new ArrayList<>();
                //获取Data对象
                JSONObject jsonData = jsonObject.optJSONObject("data");
                //获取映射列表
                ArrayList<MappingList> mappingLists = new Gson().fromJson(
                        jsonData.optJSONArray("mappingList").toString(),
                        new MappingListTypeToken(this).getType()
                );
                // Each entry becomes a pair with koCode as the standard key and rawCode as the raw
                // key, the same (standard, raw) order KeyEventConverter uses.
                for (int i = 0; i < mappingLists.size(); i++) {
                    KeyMapPair keyMapPair = new KeyMapPair(
                            mappingLists.get(i).getKoCode(),
                            mappingLists.get(i).getRawCode()
                    );
                    keyMapPairs.add(keyMapPair);
                }
                //配置Converter
                KeyEventConverter keyEventConverter = new KeyEventConverter(keyMapPairs);
                keyEventConverter.setDescriptor(jsonData.optJSONObject("fitGamePad").optString("descriptor"));
                keyEventConverter.setName(jsonData.optJSONObject("fitGamePad").optString("name"));
                // standardOnPlatform must be an integer string; an empty or non-numeric value
                // throws NumberFormatException, which is caught after the converter got its
                // descriptor and name but before the GamePad is changed.
                keyEventConverter.setMode(Integer.parseInt(
                        jsonData.optJSONObject("fitGamePad").optString("standardOnPlatform")
                ));
                //更新手柄信息
                gamePad.keyMap = keyEventConverter;
                // The brand name and the display name both take the same "name" field.
                gamePad.brandName = jsonData.optJSONObject("fitGamePad").optString("name");
                gamePad.name = jsonData.optJSONObject("fitGamePad").optString("name");
                gamePad.label = jsonData.optJSONObject("fitGamePad").optString("label");
                if (GamePadManager.DEBUG) {
                    Log.d("GamePadManager", "getKeyEventValueConverter from KeyEventValueConverter :" + keyEventConverter.toString());
                }
                // The stored string is the converter's own serialisation, not the server reply, so
                // only standard keys in ABXY_START_SELECT_L1_R1 remain and the name field holds
                // the mode.
                String strMapping = keyEventConverter.toString();
                // 保存映射并上报统计
                if (!TextUtils.isEmpty(strMapping)) {
                    // The key is the descriptor from the reply's fitGamePad, not
                    // gamePad.descriptor.
                    PreferenceUtils.putString(
                            manager.context,
                            keyEventConverter.getDescriptor(),
                            strMapping
                    );
                    if (GamePadManager.DEBUG) Log.i("GamePadManager", "saveMapping :" + strMapping);
                    if (manager.statistics != null) {
                        // Statistics use the GamePad's own name, descriptor and ids, while the
                        // mapping was saved under the server's descriptor.
                        manager.statistics.mappingMatchViaNet(
                                gamePad.name,
                                gamePad.descriptor,
                                String.valueOf(gamePad.productId).toString(),
                                String.valueOf(gamePad.vendorId).toString()
                        );
                    }
                }
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    @Override
    public void onError(String s) {
        // A failure only logs, and only when GamePadManager.DEBUG is set; the GamePad keeps
        // whatever mapping it had.
        if (GamePadManager.DEBUG) Log.w("GamePadManager", "getKeyEventValueConverter from Net onFail:" + s);
    }

}
