/*
 * Declares a single applyMode hook that implementers fill in to apply their mode.
 */
package cn.elreza.gamepad.android;

public interface ModeCallback {
    public abstract void applyMode();
}
