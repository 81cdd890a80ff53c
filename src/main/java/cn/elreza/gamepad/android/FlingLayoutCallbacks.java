/*
 * Declares callbacks an implementer supplies: laying out children, a clip mask, detaching count
 * children from start, and waking scroll bars.
 */
package cn.elreza.gamepad.android;

public interface FlingLayoutCallbacks {

    public void flingLayoutChildren();

    public int getClipToPaddingMask();

    public void flingDetachViewsFromParent(int start, int count);

    public boolean flingAwakenScrollBars();
}
