/*
 * TypeToken subclass that gives Gson the GamePadKeyTable type when a converter serialises its
 * table.
 */
package cn.elreza.gamepad;

import cn.elreza.gamepad.bean.GamePadKeyTable;

import com.google.gson.reflect.TypeToken;

class KeyTableToJsonToken extends TypeToken<GamePadKeyTable> {
    final KeyEventConverter converter;

    KeyTableToJsonToken(KeyEventConverter converter) {
        this.converter = converter;
    }
}
