/*
 * Runs on its Handler's looper to finish key-mapping UI steps for PadKeyMappingActivity, choosing
 * the step by message code. One code unlocks input and swaps the countdown placeholder for the
 * done placeholder, using the activity's exit and enter animations. The other unlocks input only
 * while the activity is started. Both paths write the activity's shared inputLocked flag.
 */
package cn.elreza.gamepad.android;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;

@SuppressLint("HandlerLeak")
class PadKeyMappingHandler extends Handler {
    /**
     * Message codes matched in handleMessage; any other what value falls to default and is
     * ignored.
     */
    private final static int MSG_HOLDING_DONE = 0x101;
    private final static int MSG_CLEAR_PENDING_FLAG = 0x102;

    final PadKeyMappingActivity activity;

    PadKeyMappingHandler(PadKeyMappingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case MSG_HOLDING_DONE:
                showHoldDone();
                break;
            case MSG_CLEAR_PENDING_FLAG:
                clearPendingFlag();
                break;
            default:
                break;
        }
    }

    private void clearPendingFlag() {
        // The lock is cleared only once the activity is started, so this message arriving before
        // then leaves input locked.
        if (activity.started) {
            activity.inputLocked = false;
        }
    }

    private void showHoldDone() {
        // Unlocks unconditionally, unlike clearPendingFlag.
        activity.inputLocked = false;
        View currentPlaceHolder = activity.findViewById(R.id.pad_ket_mapping_mode_holder_countdown);
        // The countdown view animates out and is hidden at once; the done view gets its image
        // before it becomes visible and animates in.
        currentPlaceHolder.startAnimation(activity.exitAnim);
        currentPlaceHolder.setVisibility(View.INVISIBLE);
        View nextPaceHolder = activity.findViewById(R.id.pad_key_mapping_mode_holder_done);
        ((ImageView) nextPaceHolder.findViewById(R.id.ivKeyMappingModeDone)).setImageDrawable(DrawableLoader.loadDrawable(activity, "pic_set_gamehold_done.png"));
        nextPaceHolder.setVisibility(View.VISIBLE);
        nextPaceHolder.startAnimation(activity.enterAnim);
    }
}
