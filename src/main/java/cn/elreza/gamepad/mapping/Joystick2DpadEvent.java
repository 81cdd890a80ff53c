/*
 * Turns joystick and hat axis readings into D-pad key presses and releases for up to eight
 * devices. handleMotionEvent reduces the axis values to one of nine stick directions.
 * handleDpadKeyEvent compares that direction with the direction last stored for the device. It
 * sends a down or up KeyEvent to the registered listener for each of the four directions that
 * changed, then stores the new direction.
 */
package cn.elreza.gamepad.mapping;

import android.util.SparseArray;
import android.view.KeyEvent;
import android.view.MotionEvent;

import cn.elreza.gamepad.server.GamePadEvent;

public class Joystick2DpadEvent {

    /**
     * Direction codes 0 to 8 are indexes into sStickCodeList and are the values held in
     * mLastActionList.
     */
    public static final int STICK_NONE = 0;
    public static final int STICK_UP_LEFT = 1;
    public static final int STICK_UP = 2;
    public static final int STICK_UP_RIGHT = 3;
    public static final int STICK_LEFT = 4;
    public static final int STICK_RIGHT = 5;
    public static final int STICK_DOWN_LEFT = 6;
    public static final int STICK_DOWN = 7;
    public static final int STICK_DOWN_RIGHT = 8;

    public static final int MAXPLAYER = 8;
    /**
     * Scratch field holding the stored direction of whichever device is being handled. It is
     * overwritten on each call.
     */
    private int mLastAction = 0;

    // 向上，向左，向右，向下
    private boolean[][] sStickCodeList = new boolean[][]{
            // 0 (无)
            new boolean[]{false, false, false, false},
            // 1 (左上)
            new boolean[]{true, true, false, false},
            // 2 (上)
            new boolean[]{true, false, false, false},
            // 3 (右上)
            new boolean[]{true, false, true, false},
            // 4 (左)
            new boolean[]{false, true, false, false},
            // 5 (右)
            new boolean[]{false, false, true, false},
            // 6 (左下)
            new boolean[]{false, true, false, true},
            // 7 (下)
            new boolean[]{false, false, false, true},
            // 8 (右下)
            new boolean[]{false, false, true, true},
    };

    /**
     * Indexed as [x + 1][y + 1], with x and y each rounded to -1, 0 or 1. Negative Y means up, so
     * x = -1, y = -1 gives [0][0] = STICK_UP_LEFT.
     */
    private int[][] sJoyStick2ValueTable = new int[][]{
            new int[]{STICK_UP_LEFT, STICK_LEFT, STICK_DOWN_LEFT},
            new int[]{STICK_UP, STICK_NONE, STICK_DOWN},
            new int[]{STICK_UP_RIGHT, STICK_RIGHT, STICK_DOWN_RIGHT},
    };
    private OnDpadKeyEventLinster mDpadKeyEventListener = null;
    // 存储最新player的状态【0-无，1-左上，2-上，3-右上，4-左，5-右，6-左下，7-下，8-右下】
    private int[] mLastActionList = new int[MAXPLAYER];

    protected SparseArray<Float> mAxisValues = new SparseArray<Float>();
    protected SparseArray<Integer> mDeviceIDValues = new SparseArray<Integer>();

    public Joystick2DpadEvent() {
        for (int i = 0; i < MAXPLAYER; ++i) {
            mLastActionList[i] = 0;
        }
    }

    /**
     * Returns null and is not called by any method in this class.
     */
    protected KeyEvent MotionEvent2KeyEvent(MotionEvent event) {
        return null;
    }

    public void handleMotionEvent(final int deviceId, final SparseArray<Float> axis) {

        try {
            // Math.round turns each axis into an int. For example, x = -0.8 rounds to -1 and y =
            // 0.3 rounds to 0, so the lookup is [0][1] = STICK_LEFT (4). If AXIS_X or AXIS_Y is
            // missing, unboxing the null throws, and the catch below drops the event.
            int joy_x = Math.round(axis.get(MotionEvent.AXIS_X));
            int joy_y = Math.round(axis.get(MotionEvent.AXIS_Y));
            int stickCode = sJoyStick2ValueTable[joy_x + 1][joy_y + 1];
            // The hat switch is read only when the stick is centred, so stick input takes
            // priority. A missing hat axis counts as 0.
            if (stickCode == STICK_NONE) {
                int hat_x = Math.round((axis.get(MotionEvent.AXIS_HAT_X) == null) ?
                        0 : axis.get(MotionEvent.AXIS_HAT_X));
                int hat_y = Math.round((axis.get(MotionEvent.AXIS_HAT_Y) == null) ?
                        0 : axis.get(MotionEvent.AXIS_HAT_Y));
                stickCode = sJoyStick2ValueTable[hat_x + 1][hat_y + 1];
            }
            handleDpadKeyEvent(deviceId, stickCode);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same reduction as the two-argument overload. The difference is that emuType is passed on so
     * that GamePadEvent.createKeyEvent builds the key events.
     */
    public void handleMotionEvent(final int emuType, final int deviceId, final SparseArray<Float> axis) {

        try {
            int joy_x = Math.round(axis.get(MotionEvent.AXIS_X));
            int joy_y = Math.round(axis.get(MotionEvent.AXIS_Y));
            int stickCode = sJoyStick2ValueTable[joy_x + 1][joy_y + 1];
            if (stickCode == STICK_NONE) {
                int hat_x = Math.round((axis.get(MotionEvent.AXIS_HAT_X) == null) ?
                        0 : axis.get(MotionEvent.AXIS_HAT_X));
                int hat_y = Math.round((axis.get(MotionEvent.AXIS_HAT_Y) == null) ?
                        0 : axis.get(MotionEvent.AXIS_HAT_Y));
                stickCode = sJoyStick2ValueTable[hat_x + 1][hat_y + 1];
            }

            handleDpadKeyEvent(emuType, deviceId, stickCode);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * deviceId indexes mLastActionList, so it must be from 0 to MAXPLAYER - 1. A larger id throws
     * before any event is sent, and the caller's catch absorbs the error. With no listener, the
     * method returns without storing the new direction.
     */
    private void handleDpadKeyEvent(final int deviceId, final int stickCode) {
        mLastAction = mLastActionList[deviceId];
        if (mLastAction == stickCode || mDpadKeyEventListener == null) {
            return;
        }
        // keyCode ：向上，向左，向右，向下
        if (sStickCodeList[stickCode][0] != sStickCodeList[mLastAction][0]){
            final int action = sStickCodeList[stickCode][0]
                    ? KeyEvent.ACTION_DOWN
                    : KeyEvent.ACTION_UP;
            mDpadKeyEventListener.onDpadKey(deviceId,
                    new KeyEvent(action,
                            DpadMapping.DPAD_UP.getKeycode()));
        }
        if (sStickCodeList[stickCode][1] != sStickCodeList[mLastAction][1]){
            final int action = sStickCodeList[stickCode][1]
                    ? KeyEvent.ACTION_DOWN
                    : KeyEvent.ACTION_UP;
            mDpadKeyEventListener.onDpadKey(deviceId,
                    new KeyEvent(action,
                            DpadMapping.DPAD_LEFT.getKeycode()));
        }
        if (sStickCodeList[stickCode][2] != sStickCodeList[mLastAction][2]){
            final int action = sStickCodeList[stickCode][2]
                    ? KeyEvent.ACTION_DOWN
                    : KeyEvent.ACTION_UP;
            mDpadKeyEventListener.onDpadKey(deviceId,
                    new KeyEvent(action,
                            DpadMapping.DPAD_RIGHT.getKeycode()));
        }
        if (sStickCodeList[stickCode][3] != sStickCodeList[mLastAction][3]){
            final int action = sStickCodeList[stickCode][3]
                    ? KeyEvent.ACTION_DOWN
                    : KeyEvent.ACTION_UP;
            mDpadKeyEventListener.onDpadKey(deviceId,
                    new KeyEvent(action,
                            DpadMapping.DPAD_DOWN.getKeycode()));
        }
        // The direction is stored only after all events are sent. The next call then compares
        // against this state, so presses and releases stay paired.
        mLastActionList[deviceId] = stickCode;
    }
    /**
     * Mirrors the two-argument handleDpadKeyEvent step for step. The only difference is that each
     * KeyEvent comes from GamePadEvent.createKeyEvent using emuType.
     */
    private void handleDpadKeyEvent(final int emuType, final int deviceId, final int stickCode) {
        mLastAction = mLastActionList[deviceId];
        if (mLastAction == stickCode || mDpadKeyEventListener == null) {
            return;
        }
        // keyCode ：向上，向左，向右，向下
        if (sStickCodeList[stickCode][0] != sStickCodeList[mLastAction][0]){
            final int action = sStickCodeList[stickCode][0]
                    ? KeyEvent.ACTION_DOWN
                    : KeyEvent.ACTION_UP;
            mDpadKeyEventListener.onDpadKey(deviceId,
                    GamePadEvent.createKeyEvent(emuType, action,
                            DpadMapping.DPAD_UP.getKeycode()));
        }
        if (sStickCodeList[stickCode][1] != sStickCodeList[mLastAction][1]){
            final int action = sStickCodeList[stickCode][1]
                    ? KeyEvent.ACTION_DOWN
                    : KeyEvent.ACTION_UP;
            mDpadKeyEventListener.onDpadKey(deviceId,
                    GamePadEvent.createKeyEvent(emuType, action,
                            DpadMapping.DPAD_LEFT.getKeycode()));
        }
        if (sStickCodeList[stickCode][2] != sStickCodeList[mLastAction][2]){
            final int action = sStickCodeList[stickCode][2]
                    ? KeyEvent.ACTION_DOWN
                    : KeyEvent.ACTION_UP;
            mDpadKeyEventListener.onDpadKey(deviceId,
                    GamePadEvent.createKeyEvent(emuType, action,
                            DpadMapping.DPAD_RIGHT.getKeycode()));
        }
        if (sStickCodeList[stickCode][3] != sStickCodeList[mLastAction][3]){
            final int action = sStickCodeList[stickCode][3]
                    ? KeyEvent.ACTION_DOWN
                    : KeyEvent.ACTION_UP;
            mDpadKeyEventListener.onDpadKey(deviceId,
                    GamePadEvent.createKeyEvent(emuType, action,
                            DpadMapping.DPAD_DOWN.getKeycode()));
        }
        mLastActionList[deviceId] = stickCode;
    }

    /**
     * Replaces any earlier listener. Passing null stops all events and also stops the per-device
     * direction from updating.
     */
    public void setOnDpadKeyListener(OnDpadKeyEventLinster listener) {
        mDpadKeyEventListener = listener;
    }

    public interface OnDpadKeyEventLinster {
        void onDpadKey(int deviceId, KeyEvent keyEvent);
    }
}
