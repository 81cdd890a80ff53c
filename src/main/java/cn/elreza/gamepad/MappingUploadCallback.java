/*
 * Reports the result of uploading a named mapping: success and failure each go to the manager's
 * statistics object when one is set, with the mapping name and fixed codes, and are logged when
 * GamePadManager.DEBUG is on.
 */
package cn.elreza.gamepad;

import android.util.Log;

import cn.elreza.gamepad.mapping.ResponseListener;

/**
 * 上传手柄映射上传接口回调
 */
class MappingUploadCallback implements ResponseListener {

    private final String mappingName;
    final GamePadManager manager;

    MappingUploadCallback(GamePadManager manager, String mappingName) {
        this.manager = manager;
        this.mappingName = mappingName;
    }

    @Override
    public void onSuccess(String response) {
        if (manager.statistics != null) {
            manager.statistics.mappingSuccess("", mappingName, String.valueOf(0), String.valueOf(0));
        }
        if (GamePadManager.DEBUG) Log.d("GamePadManager", "saveMapping to Net onSuccess:" + response);
    }


    @Override
    public void onError(String s) {
        if (GamePadManager.DEBUG) Log.w("GamePadManager", "saveMapping to Net onFail:" + s);
        if (manager.statistics != null) {
            // Failure sends code 2 where success sends 0, and passes the text "upload fail" where
            // success passes an empty string.
            manager.statistics.mappingFail("upload fail", mappingName, String.valueOf(2), String.valueOf(0));
        }
    }
}
