/*
 * Callbacks told, by input device id, when a gamepad appears or goes away.
 */
package cn.elreza.gamepad;

/**
 * 手柄设备添加、移除的回调，参数为输入设备ID
 */
public interface OnGamePadListener {

    void onGamePadAdd(int deviceId);

    void onGamePadRemove(int deviceId);
}
