/*
 * Ignores per-player key and motion events. It turns player enter and exit into
 * GamePadChangeListener add and remove calls on the activity, logging each with the player id.
 */
package cn.elreza.gamepad.android;

import android.view.KeyEvent;
import android.view.MotionEvent;

import cn.elreza.gamepad.OnPlayerListener;
import cn.elreza.gamepad.bean.Player;

/**
 * 玩家监听事件类
 *
 */
class PlayerEventListener implements OnPlayerListener {

    final MyGamePadActivity activity;

    PlayerEventListener(MyGamePadActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onPlayerMotionEvent(Player player, MotionEvent event) {

        // Returns false for every event, so nothing is consumed here.
        return false;
    }

    @Override
    public boolean onPlayerKeyEvent(Player player, KeyEvent event) {

        return false;
    }

    /**
     * Enter and exit are forwarded to gamePadChangeListener with player.gamePad. They are skipped while
     * gamePadChangeListener is null.
     */
    @Override
    public void OnPlayerEnter(Player player) {
        // player must be non-null, since getId() runs before the listener check.
        Logger.log("MyGamePadActivity",
                "OnPlayerEnter" + player.getId());
        if (activity.gamePadChangeListener != null) {
            activity.gamePadChangeListener.onGamePadAdded(player.gamePad);
        }
    }

    @Override
    public void OnPlayerExit(Player player) {
        Logger.log("MyGamePadActivity", "OnPlayerExit" + player.getId());
        if (activity.gamePadChangeListener != null) {
            activity.gamePadChangeListener.onGamePadRemoved(player.gamePad);
        }
    }

}
