/*
 * Delete action of the file menu. It reads two DeleteSettings values: whether to confirm first,
 * and whether deletion is permanent, which here only picks the dialog's wording. The delete itself
 * goes through deleteSelectedFiles, either at once or from the dialog's Yes button.
 */
package com.jaldavia.computerfilemanager.thisPC;

import android.support.v7.app.AlertDialog;
import android.view.View;

import com.jaldavia.computerfilemanager.helpers.PremiumPrefs;
import com.jaldavia.computerfilemanager.recycleBin.DeleteSettings;

/**
 * Deletes the selection, into the Recycle Bin or permanently as the settings say. When the
 * confirmation setting is on, the user is asked first.
 */
class DeleteClickListener implements View.OnClickListener {

    final ThisPCActivity activity;

    DeleteClickListener(ThisPCActivity activity){this.activity = activity;}

    @Override
    public void onClick(View view) {

        // The use is counted only for users without premium.
        if (!PremiumPrefs.hasPremium(activity.activityContext)) {

            activity.countMenuUse();
        }

        if (DeleteSettings.isDeleteConfirmationShown(activity.activityContext)) {
            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            // The dialog cannot be cancelled, so it closes only through Yes or No; No has no
            // listener and just dismisses it.
            builder.setCancelable(false);
            builder.setTitle("Delete");
            if (DeleteSettings.isDeletePermanently(activity.activityContext)) {
                // The count is taken when the dialog is built; with 3 items selected and permanent
                // delete on, the message reads permanently delete 3 item(s).
                builder.setMessage("Are you sure you want to permanently delete " + activity.selectedFiles.size() + " item(s)?");
            } else {
                builder.setMessage("Are you sure you want to move " + activity.selectedFiles.size() + " item(s) to the Recycle Bin?");
            }
            builder.setPositiveButton("Yes", new DeleteConfirmListener(activity));
            builder.setNegativeButton("No", null);
            builder.show();
        } else {
            activity.deleteSelectedFiles();
        }
    }
}
