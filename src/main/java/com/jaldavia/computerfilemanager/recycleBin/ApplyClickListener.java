/*
 * Writes each delete setting whose change flag the check listeners set, using the checkbox state,
 * then closes the properties dialog.
 */
package com.jaldavia.computerfilemanager.recycleBin;

import android.view.View;

class ApplyClickListener implements View.OnClickListener {
    final RecycleBinPropertiesDialog dialog;

    ApplyClickListener(RecycleBinPropertiesDialog dialog) {
        this.dialog=dialog;
    }

    @Override
    public void onClick(View v) {
        // Unchanged settings are not rewritten.
        if(dialog.confirmDeleteChanged) {
            DeleteSettings.setDeleteConfirmationShown(dialog.context,dialog.confirmDeleteBox.isChecked());
        }
        if(dialog.permanentDeleteChanged) {
            DeleteSettings.setDeletePermanently(dialog.context,dialog.permanentDeleteBox.isChecked());
        }
        dialog.dismiss();
    }
}
