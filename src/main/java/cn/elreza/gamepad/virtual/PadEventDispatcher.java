/*
 * Turns raw gamepad events into Android input for the remote binder. onPadEvent checks that the
 * pad belongs to a current player, then sends type 1 events to key delivery and every other type
 * to motion delivery. Key data is expanded into KeyEvents and sent one by one. Motion data only
 * feeds the stick position into a Joystick2DpadEvent, and the dpad keys it produces come back
 * through DpadKeyForwarder. The axis array is a field that is reused and cleared on every motion
 * event.
 */
package cn.elreza.gamepad.virtual;

import android.util.SparseArray;
import android.view.KeyEvent;
import android.view.MotionEvent;

import cn.elreza.gamepad.ConfigBuilder;
import cn.elreza.gamepad.GamePadManager;
import cn.elreza.gamepad.bean.Player;
import cn.elreza.gamepad.mapping.Joystick2DpadEvent;
import cn.elreza.gamepad.server.GamePadEvent;
import cn.elreza.gamepad.server.KeyEventListener;
import cn.elreza.gamepad.utils.LogUtils;
import cn.elreza.gamepad.vo.GamePad;

import java.util.ArrayDeque;

/**
 * 手柄事件分发器
 */
class PadEventDispatcher implements KeyEventListener {
    final IVGPSImp service;

    /**
     * 摇杆各轴的数值
     */
    SparseArray<Float> axisValues;
    /**
     * 摇杆事件转换为2D按键事件工具
     */
    Joystick2DpadEvent dpadConverter;

    /**
     * 构造器
     */
    public PadEventDispatcher(IVGPSImp service) {
        this.service = service;
        axisValues = new SparseArray<>();
        dpadConverter = new Joystick2DpadEvent();
        // Attached once here, so every dpad key the converter emits goes through DpadKeyForwarder
        // to the binder.
        dpadConverter.setOnDpadKeyListener(new DpadKeyForwarder(this));
    }

    @Override
    public void onPadEvent(GamePad gamePad, GamePadEvent event) {
        if (ConfigBuilder.debug) {
            LogUtils.logDebug("onEvent: name=" + gamePad.name + ", keyCodes=" + event.padData);
            LogUtils.logDebug("current time=" + System.currentTimeMillis());
        }
        if (event != null) {
            Player[] currentPlayers = GamePadManager.getInstance().getCurrentPlayerList();
            // There is no break, so each player whose pad identifier matches causes its own
            // delivery of the same event.
            for (Player currentPlayer : currentPlayers) {
                if (currentPlayer.getGamePad().getIdentifier().equals(gamePad.getIdentifier())) {
                    // Type 1 is treated as key data; any other value goes down the motion path.
                    if (event.eventType == 1) {
                        deliverPadKeyEvent(new Object[]{gamePad, event});
                    } else {
                        deliverPadMotionEvent(new Object[]{gamePad, event});
                    }
                }
            }
        }
    }


    /**
     * Expects an Object[] of {GamePad, GamePadEvent}. Returns false when the array is not two long
     * or the pad has no key map, and true otherwise, even if sending stopped partway.
     */
    public boolean deliverPadKeyEvent(Object args) {
        Object[] objects = (Object[]) args;
        if (ConfigBuilder.debug) {
            LogUtils.logDebug("deliverKeyEvent() args = " + objects.toString());
        }
        if (objects != null && objects.length == 2) {
            GamePadEvent event = (GamePadEvent) objects[1];
            GamePad gamePad = (GamePad) objects[0];
            Player player = GamePadManager.getInstance().getPlayer(gamePad.deviceId);
            if (gamePad != null && gamePad.keyMap != null) {
                // The deque built by toKeyEvents is drained from its tail with pollLast until it
                // is empty.
                ArrayDeque deque = event.toKeyEvents(event, gamePad);
                // The try surrounds the whole loop, so one failing send leaves the rest of the
                // deque unsent.
                try {
                    while (!deque.isEmpty()) {
                        IVGPSImp.mBinder.onPlayerKeyEvent(player, (KeyEvent) deque.pollLast());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return true;
            }
        }
        return false;

    }

    /**
     * Takes the same {GamePad, GamePadEvent} array and returns true once the axes have been handed
     * to the converter.
     */
    public boolean deliverPadMotionEvent(Object args) {
        Object[] objects = (Object[]) args;
        if (objects != null && objects.length == 2) {
            GamePadEvent event = (GamePadEvent) objects[1];
            GamePad gamePad = (GamePad) objects[0];
            Player player = GamePadManager.getInstance().getPlayer(gamePad.deviceId);
            if (gamePad != null) {
                // 清空上次的数据
                axisValues.clear();
                if (ConfigBuilder.debug) {
                    LogUtils.logDebug("deliverMotionEvent() x = " + event.analogX);
                    LogUtils.logDebug("deliverMotionEvent() y = " + event.analogY);
                }
                axisValues.put(MotionEvent.AXIS_X, event.analogX);
                axisValues.put(MotionEvent.AXIS_Y, event.analogY);
                // Both hat axes are forced to 0, so only the analog stick drives the conversion.
                // For example, analogX 0.8 and analogY -0.2 reach the converter as AXIS_X 0.8,
                // AXIS_Y -0.2 and hats 0.
                axisValues.put(MotionEvent.AXIS_HAT_X, 0f);
                axisValues.put(MotionEvent.AXIS_HAT_Y, 0f);
                // The converter receives both the pad's deviceId and the player's id, and reports
                // any dpad keys through the listener set in the constructor.
                dpadConverter.handleMotionEvent(gamePad.deviceId, player.getId(), axisValues);
                return true;
            }
        }
        return false;
    }
}
