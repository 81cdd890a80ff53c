package cn.elreza.gamepad.android;

/**
 * Keys and values that the screens pass to each other.
 */
class IntentExtras {

    /**
     * The Parcelable GamePad that MyGamePadActivity hands to PadKeyMappingActivity.
     */
    static final String GAME_PAD = "cn.elreza.gamepad.android.GAME_PAD";

    /**
     * The raw code saved for a step that has no button yet.
     */
    static final int UNMAPPED_KEY_CODE = -1;
}
