/*
 * Mirrors focus on the quit dialog's three buttons onto each button's child text view, so the text
 * is selected while its button holds focus. Each button id maps to its own child id; gaining focus
 * selects that child and losing focus clears it.
 */
package cn.elreza.gamepad.android;

import android.view.View;

class QuitDialogFocusListener implements View.OnFocusChangeListener {
    final QuitMappingDialog dialog;
    QuitDialogFocusListener(QuitMappingDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // Guards against a null view; ids other than the three buttons fall through both branches
        // with no change.
        if (v == null) {
            return;
        }
        int id = v.getId();
        // The two branches differ only in the boolean passed to setSelected.
        if (hasFocus) {
            if (id == R.id.quit_key_mapping_dialog_resave) {
                // findViewById searches v and its descendants, so the child text view must lie
                // inside the focused button for this lookup to succeed.
                v.findViewById(R.id.quit_key_mapping_dialog_resave_text_child).setSelected(true);
            } else if (id == R.id.quit_key_mapping_dialog_cancel) {
                v.findViewById(R.id.quit_key_mapping_dialog_cancel_text_child).setSelected(true);
            } else if (id == R.id.quit_key_mapping_dialog_quit) {
                v.findViewById(R.id.quit_key_mapping_dialog_quit_text_child).setSelected(true);
            }
        } else {
            if (id == R.id.quit_key_mapping_dialog_resave) {
                v.findViewById(R.id.quit_key_mapping_dialog_resave_text_child).setSelected(false);
            } else if (id == R.id.quit_key_mapping_dialog_cancel) {
                v.findViewById(R.id.quit_key_mapping_dialog_cancel_text_child).setSelected(false);
            } else if (id == R.id.quit_key_mapping_dialog_quit) {
                v.findViewById(R.id.quit_key_mapping_dialog_quit_text_child).setSelected(false);
            }
        }
    }
}
