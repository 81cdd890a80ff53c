/*
 * Builds its layout each time the dialog starts, hooks the same click and focus listeners onto the
 * resave, quit and cancel buttons, and gives the quit button focus. When the dialog stops, the
 * click listeners are removed, so a hidden dialog handles no clicks until the next start binds
 * them again. The mapping screen keeps one instance and shows it again later.
 */
package cn.elreza.gamepad.android;

import android.app.Activity;
import android.view.View.OnClickListener;
import android.view.View.OnFocusChangeListener;

import java.lang.ref.WeakReference;

/**
 * Asks whether to leave mapping. The optional callback runs after every dismiss, including a
 * cancel.
 */
public class QuitMappingDialog extends BaseDialog {

    /**
     * One listener instance serves all three buttons, and the focus listener below is shared the
     * same way.
     */
    private android.view.View.OnClickListener mBtnClickListener = new QuitDialogClickListener(this);
    private OnFocusChangeListener mBtnFocusChangeListener = new QuitDialogFocusListener(this);
    /**
     * The activity is held weakly, so an open dialog does not keep it reachable.
     */
    WeakReference<Activity> mWeakRefActivity = null;
    private ModeCallback mExtraDialogDismissListener;
    /**
     * With this constructor, dismissing the dialog runs no extra callback.
     */
    public QuitMappingDialog(Activity act) {
        super(act, R.style.dialog);
        mWeakRefActivity = new WeakReference<Activity>(act);
        mExtraDialogDismissListener = null;
    }

    public QuitMappingDialog(Activity act, ModeCallback dismissCallback) {
        super(act, R.style.dialog);
        mWeakRefActivity = new WeakReference<Activity>(act);
        mExtraDialogDismissListener = dismissCallback;
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Because this runs on every start, a reshown dialog gets a fresh layout and fresh
        // listeners.
        setContentView(R.layout.dialog_quit_mapping);
        setupUI();
        findViewById(R.id.quit_key_mapping_dialog_quit).requestFocus();
    }

    @Override
    protected void onStop() {
        super.onStop();
        cleanUI();
    }

    /**
     * The callback runs only after the superclass dismiss has completed.
     */
    @Override
    public void dismiss() {
        super.dismiss();
        if (mExtraDialogDismissListener != null)
            mExtraDialogDismissListener.applyMode();
    }

    private void setupUI() {
        findViewById(R.id.quit_key_mapping_dialog_resave).setOnClickListener(mBtnClickListener);
        findViewById(R.id.quit_key_mapping_dialog_quit).setOnClickListener(mBtnClickListener);
        findViewById(R.id.quit_key_mapping_dialog_cancel).setOnClickListener(mBtnClickListener);
        findViewById(R.id.quit_key_mapping_dialog_resave).setOnFocusChangeListener(mBtnFocusChangeListener);
        findViewById(R.id.quit_key_mapping_dialog_quit).setOnFocusChangeListener(mBtnFocusChangeListener);
        findViewById(R.id.quit_key_mapping_dialog_cancel).setOnFocusChangeListener(mBtnFocusChangeListener);
    }

    /**
     * Only click listeners are cleared here. The focus listeners stay until setupUI sets them
     * again.
     */
    private void cleanUI() {
        findViewById(R.id.quit_key_mapping_dialog_resave).setOnClickListener(null);
        findViewById(R.id.quit_key_mapping_dialog_quit).setOnClickListener(null);
        findViewById(R.id.quit_key_mapping_dialog_cancel).setOnClickListener(null);
    }
}
