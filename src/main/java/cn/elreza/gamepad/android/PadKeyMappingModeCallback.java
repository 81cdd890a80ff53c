/*
 * Supplies a mode callback for the key-mapping activity; applying it switches the single shared
 * GamePadManager into its mapping event mode.
 */
package cn.elreza.gamepad.android;

import cn.elreza.gamepad.GamePadManager;

class PadKeyMappingModeCallback implements ModeCallback {
    final PadKeyMappingActivity activity;

    PadKeyMappingModeCallback(PadKeyMappingActivity activity) {
        this.activity = activity;
    }

    /**
     * Puts the shared GamePadManager into mode 2.
     */
    @Override
    public void applyMode() {
        GamePadManager.getInstance().setMode(GamePadManager.EVENT_MODE_MAPPING);
    }
}
