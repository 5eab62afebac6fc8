/*
 * Closes the grid dialog without writing anything, so picker changes are dropped and the next
 * showGridDialog reloads the stored values.
 */
package app.settings.ui;

import android.app.Dialog;
import android.view.View;

class CloseDialogListener implements View.OnClickListener {

    final DesktopPrefFragment fragment;
    final Dialog dialog;

    CloseDialogListener(DesktopPrefFragment desktopPrefFragment, Dialog dialog) {
        this.fragment = desktopPrefFragment;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        this.dialog.dismiss();
    }
}
