/*
 * Pairs a player number with the pad it uses and flattens both into a Parcel. The parcel
 * constructor must read in the same order writeToParcel writes: the id, then a presence flag, then
 * the pad's own fields when the flag is nonzero. CREATOR is the hook Parcel uses to rebuild single
 * players and player arrays.
 */
package cn.elreza.gamepad.bean;

import android.os.Parcel;
import android.os.Parcelable;

import cn.elreza.gamepad.vo.GamePad;

/**
 * 玩家：玩家序号及其手柄。Crosses the AIDL, so the parcel holds the id and then the pad.
 */
public class Player implements Parcelable {

    public int id;
    public GamePad gamePad;

    public Player() {
    }

    Player(Parcel parcel) {
        id = parcel.readInt();
        // A nonzero flag means pad data follows; 0 leaves gamePad null.
        if (parcel.readInt() != 0) {
            gamePad = new GamePad(parcel);
        }
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public GamePad getGamePad() {
        return gamePad;
    }

    public void setGamePad(GamePad gamePad) {
        this.gamePad = gamePad;
    }

    public int describeContents() {
        return 0;
    }

    /**
     * A null pad is written as the int 0; otherwise 1 and the pad follow.
     */
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        if (gamePad != null) {
            dest.writeInt(1);
            gamePad.writeToParcel(dest, flags);
        } else {
            dest.writeInt(0);
        }
    }

    /**
     * Parcelable requires a public static field with exactly this name.
     */
    public static final PlayerCreator CREATOR = new PlayerCreator();

    public static class PlayerCreator implements Creator<Player> {

        @Override
        public Player createFromParcel(Parcel source) {
            return new Player(source);
        }

        @Override
        public Player[] newArray(int size) {
            return new Player[size];
        }
    }
}
