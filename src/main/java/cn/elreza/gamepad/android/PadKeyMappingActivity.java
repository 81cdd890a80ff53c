/*
 * Runs a step-by-step button-mapping screen for one gamepad, whose button count comes from the
 * GamePad passed in the launching Intent. Each step lights and flashes one FlickerView; when the
 * same pad releases a key, onKeyUp stores that key code for the current step and moves to the next
 * unmapped step. If that key was already taken by another step, the other step is freed. Once
 * every step is mapped, the mapping is written through GamePadManager, the handler gets delayed
 * messages, and started drops to false. After that only post-completion keys apply. GamePadManager
 * is switched to mapping mode while the screen is resumed and back to system mode on pause.
 */
package cn.elreza.gamepad.android;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import cn.elreza.gamepad.GamePadManager;
import cn.elreza.gamepad.OnPlayerListener;
import cn.elreza.gamepad.bean.MappingList;
import cn.elreza.gamepad.bean.TVHandKeyValue;
import cn.elreza.gamepad.filter.IKeyEventFilter;
import cn.elreza.gamepad.utils.KeyEventUtil;
import cn.elreza.gamepad.vo.GamePad;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class PadKeyMappingActivity extends BaseActivity {

    private static final String TAG = PadKeyMappingActivity.class.getSimpleName();

    /**
     * Starts at ten but is replaced by gamePad.buttonCount in initFromIntent, before any per-step
     * array is allocated, so every step index runs from 0 to keyCount - 1.
     */
    private int keyCount = 10;
    /**
     * Entry i is the view shown for step i; bindViews reads only the first keyCount entries.
     */
    private static final int[] flickerViewIds = new int[]{
            R.id.circle_Id, R.id.cross_Id, R.id.triangle_Id, R.id.rectangle_Id,
            R.id.start_Id, R.id.select_Id, R.id.zoomIn_Id, R.id.zoomOut_Id,
            R.id.leftup_Id, R.id.rightup_Id
    };
    /**
     * Paired by index with flickerViewIds, so step 0 (the circle view) is stored against
     * KEYCODE_BUTTON_B when updateMappingList builds the mapping list.
     */
    private static final int[] keyCodes = new int[]{
            KeyEvent.KEYCODE_BUTTON_B, KeyEvent.KEYCODE_BUTTON_A, KeyEvent.KEYCODE_BUTTON_X, KeyEvent.KEYCODE_BUTTON_Y,
            KeyEvent.KEYCODE_BUTTON_SELECT, KeyEvent.KEYCODE_BUTTON_START, KeyEvent.KEYCODE_BUTTON_L1, KeyEvent.KEYCODE_BUTTON_R1,
            KeyEvent.KEYCODE_BUTTON_L2, KeyEvent.KEYCODE_BUTTON_R2
    };

    private Context appContext = null;
    /**
     * Receives the delayed messages 257 (after completion) and 258 (after each accepted key);
     * releaseViews nulls it, so lockInput and showCompleteOverlay recreate it when needed.
     */
    private Handler handler = new PadKeyMappingHandler(this);
    private Dialog quitDialog = null;
    /**
     * Index of the flashing step. updateStepViews moves it to the next unmapped step, but leaves
     * it unchanged once every step is mapped.
     */
    private int currentStep = 0;
    private FlickerView[] flickerViews = null;
    private TextView stepText = null;
    private TextView nameText = null;
    private View overlayView = null;
    private View contentView = null;
    /**
     * A code counts only where mappedFlags holds true at the same index; a step freed by a
     * conflict keeps its old code here until it is mapped again.
     */
    private int[] mappedCodes = null;
    private GamePad gamePad = null;
    int padDeviceId;
    /**
     * Set by lockInput for each accepted key and by showCompleteOverlay; while it is set, further
     * mapping keys are swallowed.
     */
    boolean inputLocked = false;
    private boolean[] mappedFlags = null;
    /**
     * True from onStart until showCompleteOverlay clears it; while false, key handling switches to
     * the menu-save and finish gestures.
     */
    boolean started = false;
    /**
     * Decides whether BACK or ESCAPE from a non-player device closes the screen directly or first
     * asks through the quit dialog.
     */
    private boolean allMapped = false;
    /**
     * Set whenever a step starts flashing after a mapping; onPause saves only when it is set, and
     * onResume clears it.
     */
    private boolean dirty = false;
    private TVHandKeyValue keyMapping;
    Animation exitAnim;
    Animation enterAnim;
    OnPlayerListener playerListener = new PadKeyMappingPlayerListener(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initFromIntent must run first because it allocates the per-step arrays and inflates
        // contentView; bindViews then needs setContentView already done so findViewById can
        // resolve the step views.
        initFromIntent();
        GamePadManager.getInstance().registOnPlayerListener(playerListener);
        setContentView(contentView);
        bindViews();
        setupPadInfo(gamePad);
    }

    @Override
    protected void onStart() {
        super.onStart();
        started = true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        dirty = false;
        GamePadManager.getInstance(getApplicationContext()).setMode(GamePadManager.EVENT_MODE_MAPPING);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Saves a partly finished mapping when the screen leaves the foreground; a completed
        // mapping was already saved by showCompleteOverlay.
        if (dirty) {
            updateMappingList(false);
        }
        // Runs here, before onDestroy nulls the handler, so pending 257 and 258 messages do not
        // arrive after the screen is paused.
        cancelPendingMessages();
        GamePadManager.getInstance(getApplicationContext()).setMode(GamePadManager.EVENT_MODE_SYSTEM);
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        releaseViews();
        GamePadManager.getInstance().unregistOnPlayerListener(playerListener);
    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        int repeatCount = event.getRepeatCount();
        Logger.log("onKeyUp: " + event);
        // Before onStart or after completion, MENU is always consumed, and only an event whose
        // repeat count is exactly 5 saves. A D-pad direction key closes the screen unless input is
        // locked.
        if (!started) {
            if (keyCode == KeyEvent.KEYCODE_MENU) {
                if (repeatCount == 5) {
                    notifyAndSave();
                }
                return true;
            } else if (KeyEventUtil.isDpadDirectionKeys(event.getKeyCode()) && !started && keyCode != KeyEvent.KEYCODE_MENU && !inputLocked) {
                finish();
                return true;
            }
        }
        int action = event.getAction();
        Logger.logWithTag(TAG, "handleKOKeyEvent() action     = " + action);
        Logger.logWithTag(TAG, "handleKOKeyEvent() keyCode    = " + keyCode);
        Logger.logWithTag(TAG, "handleKOKeyEvent() repeatCount= " + repeatCount);
        // Any other non-MENU key in the same state also closes the screen, again only while input
        // is unlocked.
        if (!started && keyCode != KeyEvent.KEYCODE_MENU && !inputLocked) {
            finish();
            return true;
        } else {
            // MENU released while mapping is in progress is consumed without effect; every other
            // key continues.
            if ((keyCode != KeyEvent.KEYCODE_MENU) || (action != KeyEvent.ACTION_UP) || (!started)) {
                // Down events are consumed; mapping work happens only for the release.
                if (action != KeyEvent.ACTION_DOWN) {
                    int deviceId = event.getDeviceId();
                    boolean isSamePadType;
                    isSamePadType = false;
                    String gPadDescripter = gamePad.getIdentifier();
                    String eventDescripter = null;
                    if (event.getDevice() != null) {
                        eventDescripter = GamePadManager.getInstance(getApplicationContext()).getDevice(deviceId);
                    }
                    int index = deviceId;
                    Logger.log("handleKOKeyEvent() deviceId   = " + index);
                    Logger.log("handleKOKeyEvent() eventDescripter  = " + eventDescripter);
                    Logger.log("handleKOKeyEvent() gPadDescripter   = " + gPadDescripter);
                    // A pad without an identifier accepts keys from any device; otherwise the
                    // event's device descriptor must equal the pad's identifier.
                    if ((gPadDescripter == null) || (gPadDescripter.equals(eventDescripter))) {
                        isSamePadType = true;
                    }
                    if (isSamePadType) {
                        // Every case of this switch returns, so the code after it runs only for
                        // keys from a different device.
                        switch (keyCode) {
                            case KeyEvent.KEYCODE_DPAD_UP:
                            case KeyEvent.KEYCODE_DPAD_DOWN:
                            case KeyEvent.KEYCODE_DPAD_LEFT:
                            case KeyEvent.KEYCODE_DPAD_RIGHT:
                                // D-pad keys are never mapped; they go to the default handling,
                                // with a warning toast when the pad is a remote control used as a
                                // gamepad.
                                if (GamePad.isRemoteCtrlAsGamePad(gPadDescripter))
                                    ToastUtil.showToastById(this, R.string.hk_map_tv_hk_alert);
                                return super.onKeyUp(keyCode, event);
                            case KeyEvent.KEYCODE_UNKNOWN:
                                return true;
                            default:

                                // Takes one key per lock period; a second key arriving before the
                                // handler message 258 is swallowed.
                                if (!inputLocked) {
                                    this.lockInput();
                                } else {
                                    return true;
                                }
                                // Covers all steps except the last; the last step has its own
                                // branch below, and currentStep values outside 0..keyCount-1 map
                                // nothing.
                                if ((currentStep >= 0) && (currentStep < keyCount - 1)) {
                                    // With keyCount 10, steps 0 to 3 mapped and currentStep 4,
                                    // pressing the code held by step 1 gives conflictIdx 1. Step 4
                                    // takes the code, step 1 is freed and cleared, and
                                    // nextUnmappedIndex(4) returns 5.
                                    int conflictIdx = this.findConflictIndex(keyCode);
                                    if (conflictIdx == -1) {
                                        mappedCodes[currentStep] = keyCode;
                                        mappedFlags[currentStep] = true;
                                        int nxtStepIdx = nextUnmappedIndex(currentStep);
                                        this.updateStepViews(currentStep, nxtStepIdx);
                                        updateStepText(currentStep + 1);
                                        Logger.logWithTag(TAG, "dispatchKeyEvent() nxtStepIdx = " + nxtStepIdx);
                                        Logger.logWithTag(TAG, "dispatchKeyEvent() conflictIdx = " + conflictIdx);
                                    } else {
                                        // The key moves to the current step; the older step loses
                                        // its flag and background, so the scan for the next step
                                        // will revisit it.
                                        mappedCodes[currentStep] = keyCode;
                                        mappedFlags[conflictIdx] = false;
                                        mappedFlags[currentStep] = true;
                                        clearStepBackground(conflictIdx);
                                        int nxtStepIdx = nextUnmappedIndex(currentStep);
                                        this.updateStepViews(currentStep, nxtStepIdx);
                                        updateStepText(currentStep + 1);
                                        Logger.logWithTag(TAG, "dispatchKeyEvent() nxtStepIdx = " + nxtStepIdx);
                                        Logger.logWithTag(TAG, "dispatchKeyEvent() conflictIdx = " + conflictIdx);
                                    }
                                } else if (currentStep == (keyCount - 1)) {
                                    int conflictIdx = this.findConflictIndex(keyCode);
                                    if (conflictIdx == -1) {
                                        mappedCodes[currentStep] = keyCode;
                                        mappedFlags[currentStep] = true;
                                        updateStepText(currentStep + 1);
                                        int nxtStepIdx = nextUnmappedIndex(currentStep);
                                        this.updateStepViews(currentStep, nxtStepIdx);
                                        Logger.logWithTag(TAG, "dispatchKeyEvent() nxtStepIdx = " + nxtStepIdx);
                                        Logger.logWithTag(TAG, "dispatchKeyEvent() conflictIdx = " + conflictIdx);
                                    } else {
                                        mappedCodes[currentStep] = keyCode;
                                        mappedFlags[conflictIdx] = false;
                                        mappedFlags[currentStep] = true;
                                        clearStepBackground(conflictIdx);
                                        int nxtStepIdx = nextUnmappedIndex(currentStep);
                                        this.updateStepViews(currentStep, nxtStepIdx);
                                        updateStepText(currentStep + 1);
                                        Logger.logWithTag(TAG, "dispatchKeyEvent() nxtStepIdx = " + nxtStepIdx);
                                        Logger.logWithTag(TAG, "dispatchKeyEvent() conflictIdx = " + conflictIdx);
                                    }
                                }
                                Logger.logWithTag(TAG, "dispatchKeyEvent() mPadKeyCodes = " + Arrays.toString(mappedCodes));
                                Logger.logWithTag(TAG, "dispatchKeyEvent() mIsOK = " + Arrays.toString(mappedFlags));
                                return true;
                        }
                    }
                    // Only BACK or ESCAPE from a device that GamePadManager does not list as a
                    // player is treated as a request to leave.
                    boolean isPlayerDevice = GamePadManager.getInstance(getApplicationContext()).getPlayer(deviceId) != null;
                    if (!isPlayerDevice && (keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_ESCAPE)) {
                        if (!allMapped) {
                            showQuitDialog();
                        } else {
                            finish();
                            overridePendingTransition(0, R.anim.keymap_exit);
                        }
                        return true;
                    }
                    // Any other key from a different device just shows a warning toast chosen by
                    // the pad kind.
                    if (GamePad.isRemoteCtrlAsGamePad(gPadDescripter)) {
                        ToastUtil.showToastById(this, R.string.hk_map_tv_hk_alert);
                    } else {
                        ToastUtil.showToastById(this, R.string.hk_map_tv_gp_alert);
                    }
                    return true;
                } else {
                    return true;
                }
            } else {
                return true;
            }
        }
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        int keyCode = event.getKeyCode();
        int repeatCount = event.getRepeatCount();
        Logger.log("dispatchKeyEvent: " + event);
        // Applies the same pre-start and post-completion gating as onKeyUp to every event,
        // including down events, before normal dispatch reaches onKeyUp.
        if (!started) {
            if (keyCode == KeyEvent.KEYCODE_MENU) {
                if (repeatCount == 5) {
                    notifyAndSave();
                }
                return true;
            } else if (KeyEventUtil.isDpadDirectionKeys(event.getKeyCode()) && !started && keyCode != KeyEvent.KEYCODE_MENU && !inputLocked) {
                finish();
                return true;
            }
        }
        return super.dispatchKeyEvent(event);
    }

    /**
     * Locks key intake and schedules message 258 for 250 ms later; the lock remains until
     * inputLocked is cleared again.
     */
    private void lockInput() {
        inputLocked = true;
        if (handler == null) {
            handler = new PadKeyMappingHandler(this);
        }
        this.handler.sendEmptyMessageDelayed(258, 250L);
    }

    /**
     * Marks oldStepIdx as done (done image, flashing paused) and newStepIdx as pending (pending
     * image, flashing, dirty set). It then either finishes the mapping or makes newStepIdx the
     * current step.
     */
    private void updateStepViews(int oldStepIdx, int newStepIdx) {
        // Steps 0 to 3 share one image and steps 4 and 5 share another; any index outside 0 to 9
        // matches no case and changes nothing.
        switch (oldStepIdx) {
            case 0:
            case 1:
            case 2:
            case 3:
                Drawable crossDraw = DrawableLoader.loadDrawable(this, "ico_set_gamehold_circle_done.png");
                flickerViews[oldStepIdx].setBackgroundDrawable(crossDraw);
                flickerViews[oldStepIdx].pauseFlashing();
                break;
            case 4:
            case 5:
                Drawable startSelectDraw = DrawableLoader.loadDrawable(this, "ico_set_gamehold_menu_done.png");
                flickerViews[oldStepIdx].setBackgroundDrawable(startSelectDraw);
                flickerViews[oldStepIdx].pauseFlashing();
                break;
            case 6:
                Drawable drawable = DrawableLoader.loadDrawable(this, "ico_set_gamehold_l1_done.png");
                flickerViews[oldStepIdx].setBackgroundDrawable(drawable);
                flickerViews[oldStepIdx].pauseFlashing();
                break;
            case 7:
                Drawable r1Drawable = DrawableLoader.loadDrawable(this, "ico_set_gamehold_r1_done.png");
                flickerViews[oldStepIdx].setBackgroundDrawable(r1Drawable);
                flickerViews[oldStepIdx].pauseFlashing();
                break;
            case 8:
                Drawable l2Drawable = DrawableLoader.loadDrawable(this, "ico_set_gamehold_l2_done.png");
                flickerViews[oldStepIdx].setBackgroundDrawable(l2Drawable);
                flickerViews[oldStepIdx].pauseFlashing();
                break;
            case 9:
                Drawable r2Drawable = DrawableLoader.loadDrawable(this, "ico_set_gamehold_r2_done.png");
                flickerViews[oldStepIdx].setBackgroundDrawable(r2Drawable);
                flickerViews[oldStepIdx].pauseFlashing();
                break;
        }
        // A newStepIdx of -1, returned by nextUnmappedIndex when nothing is left unmapped, matches
        // no case, so no view flashes and dirty stays as it was.
        switch (newStepIdx) {
            case 0:
            case 1:
            case 2:
            case 3:
                Drawable crossDraw = DrawableLoader.loadDrawable(this, "ico_set_gamehold_circle.png");
                flickerViews[newStepIdx].setBackgroundDrawable(crossDraw);
                flickerViews[newStepIdx].startFlashing();
                dirty = true;
                break;
            case 4:
            case 5:
                Drawable startSelectDraw = DrawableLoader.loadDrawable(this, "ico_set_gamehold_menu.png");
                flickerViews[newStepIdx].setBackgroundDrawable(startSelectDraw);
                flickerViews[newStepIdx].startFlashing();
                dirty = true;
                break;
            case 6:
                Drawable drawable = DrawableLoader.loadDrawable(this, "ico_set_gamehold_l1.png");
                flickerViews[newStepIdx].setBackgroundDrawable(drawable);
                flickerViews[newStepIdx].startFlashing();
                dirty = true;
                break;
            case 7:
                Drawable r1Drawable = DrawableLoader.loadDrawable(this, "ico_set_gamehold_r1.png");
                flickerViews[newStepIdx].setBackgroundDrawable(r1Drawable);
                flickerViews[newStepIdx].startFlashing();
                dirty = true;
                break;
            case 8:
                Drawable l2Drawable = DrawableLoader.loadDrawable(this, "ico_set_gamehold_l2.png");
                flickerViews[newStepIdx].setBackgroundDrawable(l2Drawable);
                flickerViews[newStepIdx].startFlashing();
                dirty = true;
                break;
            case 9:
                Drawable r2Drawable = DrawableLoader.loadDrawable(this, "ico_set_gamehold_r2.png");
                flickerViews[newStepIdx].setBackgroundDrawable(r2Drawable);
                flickerViews[newStepIdx].startFlashing();
                dirty = true;
                break;
        }
        // Completion is checked on the flags rather than on newStepIdx, so it also catches the
        // case where the last free step was just filled.
        if (checkAllMapped()) {
            allMapped = true;
            showCompleteOverlay();
        } else {
            currentStep = newStepIdx;
        }
    }

    /**
     * Finishes the mapping: it inflates and labels the overlay once, stops normal mapping through
     * started and inputLocked, saves, shows a success toast, and posts message 257 after 600 ms.
     */
    @SuppressLint("InflateParams")
    private void showCompleteOverlay() {
        if (this.overlayView == null) {
            this.overlayView = getLayoutInflater().inflate(R.layout.activity_gamepad_keymapping_overlay, null, false);
            TextView overlayText = (TextView) this.overlayView.findViewById(R.id.overlay_text_id);
            this.setPadName(overlayText, gamePad);
        }
        if (this.handler == null) {
            this.handler = new PadKeyMappingHandler(this);
        }
        this.started = false;
        this.inputLocked = true;
        this.updateMappingList(true);
        ToastUtil.showToastById(this, R.string.hk_map_success);
        this.handler.sendEmptyMessageDelayed(257, 600L);
    }

    /**
     * Removes the background of a step freed by a conflict, so it no longer shows as done; indices
     * outside 0 to 9 are ignored.
     */
    @SuppressLint("NewApi")
    private void clearStepBackground(int conflictIdx) {
        switch (conflictIdx) {
            case 0:
            case 1:
            case 2:
            case 3:
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    flickerViews[conflictIdx].setBackgroundDrawable(null);
                } else {
                    flickerViews[conflictIdx].setBackgroundDrawable(null);
                }
                break;
            case 4:
            case 5:
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    flickerViews[conflictIdx].setBackgroundDrawable(null);
                } else {
                    flickerViews[conflictIdx].setBackgroundDrawable(null);
                }
                break;
            case 6:
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    flickerViews[conflictIdx].setBackgroundDrawable(null);
                } else {
                    flickerViews[conflictIdx].setBackgroundDrawable(null);
                }
                break;
            case 7:
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    flickerViews[conflictIdx].setBackgroundDrawable(null);
                } else {
                    flickerViews[conflictIdx].setBackgroundDrawable(null);
                }
                break;
            case 8:
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    flickerViews[conflictIdx].setBackgroundDrawable(null);
                } else {
                    flickerViews[conflictIdx].setBackgroundDrawable(null);
                }
                break;
            case 9:
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    flickerViews[conflictIdx].setBackgroundDrawable(null);
                } else {
                    flickerViews[conflictIdx].setBackgroundDrawable(null);
                }
                break;
        }
    }

    /**
     * Shows the saved toast before saving, so the toast appears whatever saveKeyMapping returns.
     */
    private void notifyAndSave() {
        ToastUtil.showToastById(this, R.string.hk_map_saved);
        if (this.saveKeyMapping())
            return;
    }

    /**
     * Converts keyMapping into one raw code for each entry of
     * IKeyEventFilter.ABXY_START_SELECT_L1_R1 and stores them through GamePadManager for this pad.
     * It returns false when there is no mapping or no pad, or when any exception is thrown.
     */
    public boolean saveKeyMapping() {
        try{
            if (keyMapping == null || gamePad == null) {
                return false;
            }
            // Positions follow IKeyEventFilter.ABXY_START_SELECT_L1_R1, not the step order; a
            // target code with no matching list entry stays 0.
            int[] rawCodes = new int[IKeyEventFilter.ABXY_START_SELECT_L1_R1.length];
            ArrayList<MappingList> list = (ArrayList<MappingList>) keyMapping.getMappingList();
            for (int i = 0; i < rawCodes.length; i++) {
                // Scans the whole list, so when several entries carry the same target code, the
                // last one wins.
                for (int j = 0; j < list.size(); ++j) {
                    if (list.get(j).getKoCode() == IKeyEventFilter.ABXY_START_SELECT_L1_R1[i]) {
                        rawCodes[i] = list.get(j).getRawCode();
                    }
                }
            }
            // Stored under both the device id and the pad identifier taken from the GamePad passed
            // in the Intent.
            GamePadManager.getInstance(getApplicationContext()).saveMapping(gamePad.deviceId,gamePad.getIdentifier(),rawCodes);
            return true;
        }catch (Exception e){
            e.printStackTrace();
            return false;
        }
    }

    /**
     * The argument is printed as-is, so callers pass a 1-based number; currentStep + 1 after step
     * 3 moved to step 4 shows "5/10".
     */
    private void updateStepText(int newStepIdx) {
        StringBuilder builder = new StringBuilder();
        builder.append(newStepIdx).append("/").append(keyCount);
        this.stepText.setText(builder.toString());
    }

    /**
     * Returns false at the first unmapped step. With zero steps the loop never runs and the result
     * is true.
     */
    private boolean checkAllMapped() {
        boolean allOK = true;
        for (boolean mpFlag : mappedFlags) {
            allOK &= mpFlag;
            if (!allOK) {
                return false;
            }
        }
        Logger.log("test setResult");
        // Side effect: reports RESULT_OK to the launching activity as soon as all steps are found
        // mapped.
        this.setResult(RESULT_OK);
        return true;
    }

    /**
     * Searches from the last step down and considers only mapped steps, so stale codes in freed
     * steps never count as conflicts; -1 means no mapped step uses the code.
     */
    private int findConflictIndex(int keyCode) {
        for (int i = (keyCount - 1); i >= 0; i--) {
            if (mappedFlags[i] && keyCode == mappedCodes[i]) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Needs flickerViews allocated by initFromIntent and the layout already set, since it fills
     * the array through findViewById.
     */
    private void bindViews() {
        for (int i = 0; i < keyCount; i++) {
            int fliViewId = flickerViewIds[i];
            flickerViews[i] = (FlickerView) this.findViewById(fliViewId);
        }
        stepText = (TextView) this.findViewById(R.id.step_text_id);
        nameText = (TextView) this.findViewById(R.id.pad_name_id);
    }

    /**
     * Sets the initial step text to "1/keyCount", shows the pad's friendly name, and makes step 0
     * flash while the other steps get their static images.
     */
    private void setupPadInfo(GamePad gamePad) {
        StringBuilder builder = new StringBuilder();
        builder.append(currentStep + 1).append("/").append(keyCount);
        stepText.setText(builder.toString());
        // Looked up in the main layout, not in the overlay that showCompleteOverlay inflates
        // later.
        TextView overlayText = (TextView) this.findViewById(R.id.overlay_text_id);
        if (gamePad != null) {
            nameText.setText(gamePad.getFriendlyName());
            nameText.setSelected(true);
            overlayText.setText(gamePad.getFriendlyName());
        }
        // Only step 0 starts flashing here, matching currentStep 0; later steps start flashing
        // through updateStepViews.
        for (int i = 0; i < keyCount; i++) {
            switch (i) {
                case 0:
                    Drawable backgroundDrawable = DrawableLoader.loadDrawable(this, "ico_set_gamehold_circle.png");
                    flickerViews[i].setBackgroundDrawable(backgroundDrawable);
                    flickerViews[i].startFlashing();
                    break;
                case 1:
                case 2:
                case 3:
                    flickerViews[i].setBackgroundResource(R.drawable.ic_keymapdraw_cross);
                    break;
                case 4:
                case 5:
                    flickerViews[i].setBackgroundResource(R.drawable.ic_keymapdraw_start);
                    break;
                case 6:
                    flickerViews[i].setBackgroundResource(R.drawable.ic_keymapdraw_l1);
                    break;
                case 7:
                    flickerViews[i].setBackgroundResource(R.drawable.ic_keymapdraw_r1);
                    break;
                case 8:
                    flickerViews[i].setBackgroundResource(R.drawable.ic_keymapdraw_l2);
                    break;
                case 9:
                    flickerViews[i].setBackgroundResource(R.drawable.ic_keymapdraw_r2);
                    break;
            }
        }
    }

    /**
     * Prefers the pad's label and falls back to its name; nothing is written when the pad is null.
     */
    private void setPadName(TextView tV, GamePad mPad) {
        if (mPad != null) {
            String mPadName = mPad.label;
            if (mPadName != null) {
                tV.setText(mPadName);
            } else {
                tV.setText(mPad.name);
            }
        }
    }

    /**
     * Creates the dialog once and reuses it, and avoids showing it twice when BACK or ESCAPE
     * repeats.
     */
    private void showQuitDialog() {
        if (quitDialog == null) {
            quitDialog = new QuitMappingDialog(this, new PadKeyMappingModeCallback(this));
        }
        if (!quitDialog.isShowing()) {
            quitDialog.show();
        }
    }

    /**
     * Drops view and handler references in onDestroy; the quit dialog is cancelled only when it is
     * showing, otherwise its reference is kept.
     */
    private void releaseViews() {
        this.contentView = null;
        this.overlayView = null;
        this.flickerViews = null;
        this.handler = null;
        this.stepText = null;
        if (quitDialog != null && quitDialog.isShowing()) {
            quitDialog.cancel();
            quitDialog = null;
        }
    }

    /**
     * Rebuilds keyMapping's list from the per-step arrays, with one entry per step pairing the
     * captured code, or IntentExtras.UNMAPPED_KEY_CODE for an unmapped step, with the target code
     * from keyCodes. It then hands the result to saveKeyMapping.
     */
    private void updateMappingList(boolean isCompleted) {
        List<MappingList> list = null;
        // Creates the mapping container and its list on first use, so the branch below always has
        // a list to fill.
        if (keyMapping == null) {
            keyMapping = new TVHandKeyValue();
            isCompleted = true;
        }
        list = keyMapping.getMappingList();
        if (list == null) {
            list = new ArrayList<MappingList>(keyCount);
            keyMapping.setMappingList(list);
            isCompleted = true;
        }

        // A list shorter than keyCount gets keyCount new entries appended in step order.
        if (list.size() < keyCount) {
            for (int i = 0; i < keyCount; i++) {
                if (mappedFlags[i]) {
                    MappingList m = new MappingList(mappedCodes[i], keyCodes[i]);
                    list.add(m);
                } else {
                    MappingList m = new MappingList(IntentExtras.UNMAPPED_KEY_CODE, keyCodes[i]);
                    list.add(m);
                }
            }
        } else {
            // A list already long enough is updated in place, so entry i always describes step i.
            for (int i = 0; i < keyCount; i++) {
                MappingList nowMapping = list.get(i);
                if (this.mappedFlags[i]) {
                    nowMapping.setKoCode(keyCodes[i]);
                    nowMapping.setRawCode(mappedCodes[i]);
                } else {
                    nowMapping.setKoCode(keyCodes[i]);
                    nowMapping.setRawCode(IntentExtras.UNMAPPED_KEY_CODE);
                }
            }
            for (int i = keyCount; i < list.size(); i++) {
                list.remove(i);
            }
        }
        // saveKeyMapping catches its own exceptions and signals failure through its return value.
        try {
            saveKeyMapping();
            Logger.log("Keymap is save:" + keyMapping);
        } catch (Exception e) {
            e.printStackTrace();
            e.printStackTrace();
            ToastUtil.showToastById(this, R.string.hk_map_save_failed);
        }
        keyMapping.isValid();

    }

    /**
     * Scans circularly from the step after currentIndex and checks currentIndex itself last. With
     * keyCount 10 and currentIndex 9, j wraps from 10 to 0, and all steps are checked before -1 is
     * returned.
     */
    private int nextUnmappedIndex(int currentIndex) {
        boolean[] isOkValues = this.mappedFlags;
        int stepCount = this.keyCount;
        // The i counter limits the scan to exactly keyCount positions, while j carries the wrapped
        // index.
        for (int i = 0, j = currentIndex + 1; i != stepCount; i++, j++) {
            if (j == stepCount) {
                j = 0;
            }
            if (!isOkValues[j]) {
                return j;
            }
        }
        return -1;
    }

    /**
     * Reads the GamePad extra, which must be present, and sizes every per-step array from its
     * button count. It also inflates the main layout and loads the enter and exit animations from
     * the application context.
     */
    @SuppressLint("InflateParams")
    private void initFromIntent() {
        appContext = this.getApplicationContext();
        Intent intent = this.getIntent();
        gamePad = (GamePad) intent.getExtras().getParcelable(IntentExtras.GAME_PAD);
        padDeviceId = gamePad.deviceId;
        contentView = getLayoutInflater().inflate(R.layout.activity_gamepad_keymapping, null);
        enterAnim = AnimationUtils.loadAnimation(appContext, R.anim.keymap_enter);
        exitAnim = AnimationUtils.loadAnimation(appContext, R.anim.keymap_exit);
        // Everything sized after this line uses the pad's own button count instead of the default
        // of ten.
        keyCount = gamePad.buttonCount;
        flickerViews = new FlickerView[keyCount];
        mappedCodes = new int[keyCount];
        mappedFlags = new boolean[keyCount];
    }

    /**
     * Clears both message kinds; it relies on the handler still being non-null, which holds while
     * onPause runs before onDestroy.
     */
    private void cancelPendingMessages() {
        Handler mHandler = this.handler;
        if (mHandler.hasMessages(258)) {
            mHandler.removeMessages(258);
        }
        if (mHandler.hasMessages(257)) {
            mHandler.removeMessages(257);
        }
    }

}
