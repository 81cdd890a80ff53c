/*
 * Binds a gamepad to its mapping list so Gson can write both under fixed names.
 */
package cn.elreza.gamepad.bean;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class KoKeyMap {
    @SerializedName("mappingList")
    public List<MappingList> mappingList = new ArrayList<MappingList>();
    @SerializedName("fitGamePad")
    public TVHandKeyValue fitGamePad;

    public KoKeyMap(TVHandKeyValue gamePad) {
        this.fitGamePad = gamePad;
        // Shares the gamepad's own list rather than copying it, so edits to either show in both.
        this.mappingList = gamePad.getMappingList();
    }
}
