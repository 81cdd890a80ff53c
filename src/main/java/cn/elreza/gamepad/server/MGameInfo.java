/*
 * Describes the game a session is running. The no-argument constructor builds a placeholder game
 * named "KOGameBox" that isDefaultGame recognizes, and the class converts to and from the protobuf
 * GameInfo sent in connect replies.
 */
package cn.elreza.gamepad.server;

import android.text.TextUtils;
import android.util.Log;

import java.io.Serializable;

public class MGameInfo implements Serializable {

    private static final long serialVersionUID = 1470151569990100682L;

    public static final int EMU_T_SYS = 9999;

    public static final int TYPE_NON_EMU = -1; // 非模拟器游戏

    public static final int TYPE_MAME4ALL = 0;

    public static final int TYPE_MAME4DROID = 1;

    public static final int TYPE_NES = 2;

    public static final int TYPE_SNES = 3;

    public static final int TYPE_GBA = 4;

    public static final int TYPE_FBA = 5;

    public static final int TYPE_PSP = 6;

    public static final int TYPE_APK = 7;

    /**
     * Equal to TYPE_APK, the highest type constant defined here.
     */
    public static final int MAX_TYPE = 7; // 目前最大的type值

    private static final String DEFAULT_GAME_NAME = "KOGameBox";

    public String name;

    public int player;

    public int numofbtn;

    public int sticktype;

    public int stickways;

    /**
     * Starts at -1, the same value as TYPE_NON_EMU.
     */
    public int emuType = -1;

    public int gameId; //游戏ID

    /**
     * The placeholder has player -1, 4 buttons, stick type 2 and 8 stick ways.
     */
    public MGameInfo() { // 默认一个KO使用的参数，作为空对象模式处理
        this.name = DEFAULT_GAME_NAME;
        this.player = -1;
        this.numofbtn = 4;
        this.sticktype = 2;
        this.stickways = 8;
        this.gameId = 0;
    }

    public boolean isDefaultGame() {
        // Compared case-insensitively, so "kogamebox" also counts as the default; a null name
        // gives false.
        boolean defaultGame = (DEFAULT_GAME_NAME.equalsIgnoreCase(name));
        Log.i("GPLog", "Game Start ? " + !defaultGame);
        return defaultGame;
    }

    /**
     * Copies all seven fields from the protobuf message.
     */
    public static MGameInfo newFormPB(KOMsgProtos$GameInfo gpGame) {
        MGameInfo game = new MGameInfo();
        game.name = gpGame.getName();
        game.player = gpGame.getPlayer();
        game.numofbtn = gpGame.getNumofbtn();
        game.sticktype = gpGame.getSticktype();
        game.stickways = gpGame.getStickways();
        game.emuType = gpGame.getEmuType();
        game.gameId = gpGame.getGameId();
        return game;
    }

    /**
     * Writes the playerIndex argument instead of the player field, so each pad receives its own
     * index.
     */
    public KOMsgProtos$GameInfo buidGameInfo(int playerIndex) {
        final KOMsgProtos$GameInfo$Builder builder = KOMsgProtos$GameInfo.newBuilder();
        builder.setName(name);
        builder.setPlayer(playerIndex);
        builder.setNumofbtn(numofbtn);
        builder.setSticktype(sticktype);
        builder.setStickways(stickways);
        builder.setEmuType(emuType);
        builder.setGameId(gameId);
        return builder.build();
    }

    @Override
    public boolean equals(Object o) {
        if (o != null && o instanceof MGameInfo) {
            final MGameInfo gameInfo = (MGameInfo) o;
            // Equal only when the names match and are not empty, and the emu types match; a null
            // or empty name is never equal to anything.
            return !TextUtils.isEmpty(name) && name.equals(gameInfo.name)
                    && emuType == gameInfo.emuType;
        }
        return false;
    }

    @Override
    public String toString() {
        // Leaves out emuType and gameId.
        StringBuilder str = new StringBuilder();
        str.append('{');
        str.append("name : " + name + ",");
        str.append("player index : " + player + ",");
        str.append("button number : " + numofbtn + ",");
        str.append("stick type : " + sticktype + ",");
        str.append("stickways : " + stickways);
        str.append('}');
        return str.toString();
    }
}
