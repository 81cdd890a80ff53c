/*
 * Receives either the parsed list of supported pads or an error text when the fetch fails.
 */
package cn.elreza.gamepad.net;

import cn.elreza.gamepad.bean.SupportedGamePadEntry;

import java.util.List;

/**
 * 支持手柄列表请求的回调
 */
public interface NetResponseCallBack {

    void onSuccess(List<SupportedGamePadEntry> list);

    void onFail(String error);
}
