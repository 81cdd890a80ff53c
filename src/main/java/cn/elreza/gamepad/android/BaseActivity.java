/*
 * Activity base that passes every key and generic motion event through the GamePadManager
 * singleton before normal dispatch, and ties the manager to the activity lifecycle. onCreate
 * configures the manager. onResume points it at this activity, switches to system event mode and
 * registers the player listener. onPause switches back to game mode and unregisters the listener.
 * An event that fails the validity check after the manager is reported as handled and reaches no
 * view.
 */
package cn.elreza.gamepad.android;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;

import cn.elreza.gamepad.ConfigBuilder;
import cn.elreza.gamepad.GamePadManager;
import cn.elreza.gamepad.OnPlayerListener;
import cn.elreza.gamepad.utils.InputDeviceUtils;

/**
 * 该类主要用来接入手柄相关事件
 * [1] {@link #dispatchKeyEvent(KeyEvent)}
 * [2] {@link #dispatchGenericMotionEvent(MotionEvent)}
 * [3] {@link #playerListener}
 */
public class BaseActivity extends Activity {

    /**
     * 播放器事件监听器
     */
    final OnPlayerListener playerListener = new BaseActivityPlayerListener(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A configuration error is only printed, so the activity still starts; the manager is
        // obtained with the application here, and later callbacks use the no-argument getInstance.
        try {
            ConfigBuilder builder = new ConfigBuilder();
            builder.configVirtualGamePadExtand().configLog(false);
            GamePadManager.getInstance(getApplication()).conifg(builder);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean dispatchGenericMotionEvent(MotionEvent ev) {
        if (ConfigBuilder.debug) Log.d("BaseActivity", "dispatchGenericMotionEvent:" + ev);
        MotionEvent motionEvent = GamePadManager.getInstance().dispatchGenericMotionEvent(ev);
        // An event that InputDeviceUtils does not accept as valid is consumed by returning true,
        // so no view sees it.
        if (!InputDeviceUtils.isValueMotionEvent(motionEvent)) {
            if (ConfigBuilder.debug) Log.d("BaseActivity", "dispatchUnValueMotionEvent");
            return true;
        }
        return super.dispatchGenericMotionEvent(motionEvent);
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (ConfigBuilder.debug) Log.d("BaseActivity", "dispatchKeyEvent:" + event);
        KeyEvent keyEvent = GamePadManager.getInstance().dispatchKeyEvent(event);
        if (!InputDeviceUtils.isValueKeyEvent(keyEvent)) {
            return true;
        }
        if (ConfigBuilder.debug) Log.d("BaseActivity", "dispatchKeyEvent>>>> after GamePadManager:" + keyEvent);
        // Views receive the event the manager returned, which may be rewritten, not the original.
        return super.dispatchKeyEvent(keyEvent);
    }

    @Override
    protected void onResume() {
        super.onResume();
        GamePadManager.getInstance().switchContext(this);
        // System mode lasts only while this activity is resumed; onPause restores game mode.
        GamePadManager.getInstance().setMode(GamePadManager.EVENT_MODE_SYSTEM);
        GamePadManager.getInstance().registOnPlayerListener(playerListener);
    }

    @Override
    protected void onPause() {
        super.onPause();
        GamePadManager.getInstance().setMode(GamePadManager.EVENT_MODE_GAME);
        GamePadManager.getInstance().unregistOnPlayerListener(playerListener);
    }
}
