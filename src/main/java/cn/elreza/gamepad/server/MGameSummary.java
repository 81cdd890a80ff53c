/*
 * Holds a game's short summary: id, names, language, icon address and rating. The Gson annotations
 * fix the JSON keys, and the Parcelable methods write and read the fields in one shared order.
 */
package cn.elreza.gamepad.server;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 记录游戏的大致信息
 */
public class MGameSummary implements Parcelable, Serializable {
    private static final long serialVersionUID = 940887748906170645L;



    /**
     * 游戏ID : 唯一标识游戏
     */
    @SerializedName("gameId")
    public int gameId;

    /**
     * 游戏名称
     */
    @SerializedName("gameName")
    public String gameName;

    /**
     * 游戏语言
     */
    @SerializedName("language")
    public String language;

    /**
     * 游戏图标URL
     */
    @SerializedName("icoUrl")
    public String icoUrl;

    /**
     * 评分
     */
    @SerializedName("rate")
    public float rate;

    /**
     * 游戏英文名称
     */
    @SerializedName("enName")
    public String enName;


    public MGameSummary() { }

    public MGameSummary(int gameId, String gameName, String enName, String icoUrl, float rate, String language) {
        this.gameId = gameId;
        this.gameName = gameName;
        this.enName = enName;
        this.icoUrl = icoUrl;
        this.rate = rate;
        this.language = language;
    }


    @Override
    public String toString() {
        // Returns "{}" whatever the field values are.
        StringBuilder str = new StringBuilder();
        str.append('{');
        str.append('}');
        return str.toString();
    }

    /**
     * 通过比较 gameId 判断相等，gameId 无效时按对象本身比较
     */
    @Override
    public boolean equals(Object o) {
        if (o instanceof MGameSummary) {
            final MGameSummary game = (MGameSummary) o;
            // Positive matching ids mean equal, so two summaries with id 5 are equal. Ids of 0 or
            // less fall back to Object.equals, which needs the same object.
            if (this.gameId > 0 && game.gameId > 0 && this.gameId == game.gameId) {
                return true;
            }
        }
        return super.equals(o);
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order gameId, gameName, enName, icoUrl, rate, language differs from the field order
        // and must stay the same as in the Parcel constructor.
        dest.writeInt(this.gameId);
        dest.writeString(this.gameName);
        dest.writeString(this.enName);
        dest.writeString(this.icoUrl);
        dest.writeFloat(this.rate);
        dest.writeString(this.language);
    }

    public static final Parcelable.Creator<MGameSummary> CREATOR = new MGameSummaryCreator();

    /**
     * Reads in exactly the order writeToParcel writes.
     */
    MGameSummary(Parcel in) {
        this.gameId = in.readInt();
        this.gameName = in.readString();
        this.enName = in.readString();
        this.icoUrl = in.readString();
        this.rate = in.readFloat();
        this.language = in.readString();
    }
}
