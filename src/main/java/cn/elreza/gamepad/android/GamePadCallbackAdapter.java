/*
 * Forwards game pad callbacks to the activity: each add refreshes its empty view, and the device
 * id is not used.
 */
package cn.elreza.gamepad.android;

import cn.elreza.gamepad.OnGamePadListener;

/**
 * 实现GamePad状态变化回调接口
 *
 */
class GamePadCallbackAdapter implements OnGamePadListener {

    final MyGamePadActivity activity;

    GamePadCallbackAdapter(MyGamePadActivity myGamePadActivity) {
        this.activity = myGamePadActivity;
    }

    @Override
    public void onGamePadAdd(int deviceId) {

        activity.updateEmptyView();
    }

    /**
     * A removal does nothing here.
     */
    @Override
    public void onGamePadRemove(int deviceId) {
    }


}
