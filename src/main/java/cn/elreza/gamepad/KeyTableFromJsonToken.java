/*
 * TypeToken subclass that gives Gson the GamePadKeyTable type for parsing and holds the converter
 * that created it.
 */
package cn.elreza.gamepad;

import cn.elreza.gamepad.bean.GamePadKeyTable;

import com.google.gson.reflect.TypeToken;

class KeyTableFromJsonToken extends TypeToken<GamePadKeyTable> {

    final KeyEventConverter converter;

    KeyTableFromJsonToken(KeyEventConverter converter) {
        this.converter = converter;
    }
}
