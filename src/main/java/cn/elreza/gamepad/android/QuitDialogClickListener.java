/*
 * Handles the quit dialog's three buttons by view id: each matched button cancels the dialog
 * first, resave also shows a start toast, and quit finishes the owning activity. Clicks from any
 * other id do nothing.
 */
package cn.elreza.gamepad.android;

import android.app.Activity;
import android.view.View;

class QuitDialogClickListener implements View.OnClickListener {
    final QuitMappingDialog dialog;
    QuitDialogClickListener(QuitMappingDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.quit_key_mapping_dialog_cancel) {
            dialog.cancel();
        } else if (id == R.id.quit_key_mapping_dialog_resave) {
            dialog.cancel();
            ToastUtil.showToastById(dialog.getContext(), R.string.toast_key_mapping_setting_start);
        } else if (id == R.id.quit_key_mapping_dialog_quit) {
            dialog.cancel();
            // The activity is held through a weak reference and may already be collected; finish
            // is then skipped.
            Activity activity = dialog.mWeakRefActivity.get();
            if (activity != null) {
                activity.finish();
            }
        }
    }
}
