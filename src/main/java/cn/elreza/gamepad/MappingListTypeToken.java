/*
 * Gives Gson the generic ArrayList<MappingList> type, which a class literal cannot express; owner
 * is the callback that created it.
 */
package cn.elreza.gamepad;

import cn.elreza.gamepad.bean.MappingList;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

/**
 * 映射表序列化令牌
 */
class MappingListTypeToken extends TypeToken<ArrayList<MappingList>> {

    final MappingDownloadCallback owner;

    MappingListTypeToken(MappingDownloadCallback downloadCallback) {
        this.owner = downloadCallback;
    }
}
