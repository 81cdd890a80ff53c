/*
 * Logs each player event for BaseActivity with the player's id under the "BaseActivity" tag and
 * does nothing else. Both event methods return false, so no key or motion event is ever reported
 * as consumed here.
 */
package cn.elreza.gamepad.android;

import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;

import cn.elreza.gamepad.OnPlayerListener;
import cn.elreza.gamepad.bean.Player;

class BaseActivityPlayerListener implements OnPlayerListener {
    final BaseActivity activity;

    BaseActivityPlayerListener(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onPlayerMotionEvent(Player player, MotionEvent motionEvent) {
        // player.getId() is read on every callback, so a null player throws here rather than being
        // skipped.
        Log.d("BaseActivity", "onPlayerMotionEvent(Player player)" + player.getId());
        return false;
    }

    @Override
    public boolean onPlayerKeyEvent(Player player, KeyEvent keyEvent) {
        Log.d("BaseActivity", "onPlayerKeyEvent(Player player)" + player.getId());
        return false;
    }

    @Override
    public void OnPlayerExit(Player player) {
        Log.d("BaseActivity", "OnPlayerExit(Player player)" + player.getId());
    }

    @Override
    public void OnPlayerEnter(Player player) {
        Log.d("BaseActivity", "OnPlayerEnter(Player player)" + player.getId());
    }
}
