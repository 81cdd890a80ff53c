/*
 * Callbacks told when a player joins or leaves, and for each key or motion event from that
 * player's pad.
 */
package cn.elreza.gamepad;

import android.view.KeyEvent;
import android.view.MotionEvent;

import cn.elreza.gamepad.bean.Player;

/**
 * 玩家进入、退出以及玩家按键和动作事件的回调，由 GamePadManager 按注册顺序通知
 */
public interface OnPlayerListener {

    boolean onPlayerMotionEvent(Player player, MotionEvent event);

    boolean onPlayerKeyEvent(Player player, KeyEvent event);

    void OnPlayerEnter(Player player);

    void OnPlayerExit(Player player);
}
