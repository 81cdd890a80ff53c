/*
 * Lists the gamepad motion axes by name, each tied to its MotionEvent axis constant: the two stick
 * axes, Z and RZ, the hat switch pair, the triggers, brake and gas.
 */
package cn.elreza.gamepad.mapping;

import android.view.MotionEvent;

public enum AxesMapping {
    AXIS_X
            (MotionEvent.AXIS_X),
    AXIS_Y
            (MotionEvent.AXIS_Y),
    AXIS_Z
            (MotionEvent.AXIS_Z),
    AXIS_RZ
            (MotionEvent.AXIS_RZ),
    AXIS_HAT_X
            (MotionEvent.AXIS_HAT_X),
    AXIS_HAT_Y
            (MotionEvent.AXIS_HAT_Y),
    AXIS_LTRIGGER
            (MotionEvent.AXIS_LTRIGGER),
    AXIS_RTRIGGER
            (MotionEvent.AXIS_RTRIGGER),
    AXIS_BRAKE
            (MotionEvent.AXIS_BRAKE),
    AXIS_GAS
            (MotionEvent.AXIS_GAS);

    private final int mMotionEvent;

    private AxesMapping(int motionEvent) {
        mMotionEvent = motionEvent;
    }

    /**
     * Returns the MotionEvent axis id. This id is the key that callers use with getAxisValue or
     * with an axis SparseArray.
     */
    public int getMotionEvent() {
        return mMotionEvent;
    }

}
