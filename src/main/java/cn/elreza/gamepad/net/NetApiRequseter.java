/*
 * Requests the supported gamepad list with an empty-body POST to a fixed endpoint through
 * RemoteApi, and GamePadListCallback decodes the reply.
 */
package cn.elreza.gamepad.net;

import cn.elreza.gamepad.mapping.RemoteApi;

/**
 * 联网取手柄数据
 */
public class NetApiRequseter {
    private static final String URL_GetSupportGamePads = "http://api.service.example/tv/game_adaptercontrol.fcg";

    //获取支持手柄列表
    public static void getSupportGamePads(final NetResponseCallBack callback) {
        RemoteApi.post(new GamePadListCallback(callback), URL_GetSupportGamePads, "");
    }
}
