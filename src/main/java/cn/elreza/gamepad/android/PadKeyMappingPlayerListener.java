/*
 * Watches player events for PadKeyMappingActivity and closes the activity when the gamepad being
 * mapped leaves. Key and motion events return false, so they are never consumed here.
 */
package cn.elreza.gamepad.android;

import android.view.KeyEvent;
import android.view.MotionEvent;

import cn.elreza.gamepad.OnPlayerListener;
import cn.elreza.gamepad.bean.Player;

class PadKeyMappingPlayerListener implements OnPlayerListener {
    final PadKeyMappingActivity activity;

    PadKeyMappingPlayerListener(PadKeyMappingActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onPlayerMotionEvent(Player player, MotionEvent motionEvent) {
        return false;
    }

    @Override
    public boolean onPlayerKeyEvent(Player player, KeyEvent keyEvent) {
        return false;
    }

    @Override
    public void OnPlayerExit(Player player) {
        // Matches by device id against the activity's padDeviceId, so other pads leaving keep the
        // screen open.
        if (player.gamePad.deviceId == activity.padDeviceId) {
            this.activity.finish();
        }
    }

    @Override
    public void OnPlayerEnter(Player player) {
    }
}
