/*
 * Subclassing TypeToken records List<SupportedGamePadEntry> as the generic type, so Gson builds
 * typed entries rather than raw maps.
 */
package cn.elreza.gamepad.net;

import cn.elreza.gamepad.bean.SupportedGamePadEntry;

import com.google.gson.reflect.TypeToken;

import java.util.List;

class GamePadListTypeToken extends TypeToken<List<SupportedGamePadEntry>> {
    final GamePadListCallback parent;

    GamePadListTypeToken(GamePadListCallback parent) {
        this.parent = parent;
    }
}
