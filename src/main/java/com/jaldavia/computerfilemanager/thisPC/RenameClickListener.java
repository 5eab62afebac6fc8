/*
 * Handles the rename menu item of ThisPCActivity: the use is counted for non-premium users, then
 * the first selected item and the activity go to FileActions.showRenameDialog.
 */
package com.jaldavia.computerfilemanager.thisPC;

import android.view.View;

import com.jaldavia.computerfilemanager.helpers.FileActions;
import com.jaldavia.computerfilemanager.helpers.PremiumPrefs;

/**
 * Opens the rename dialog for the one selected item.
 */
class RenameClickListener implements View.OnClickListener {

    final ThisPCActivity activity;

    RenameClickListener(ThisPCActivity activity){this.activity = activity;}

    @Override
    public void onClick(View view) {

        // The use is counted only for users without premium.
        if (!PremiumPrefs.hasPremium(activity.activityContext)) {

            activity.countMenuUse();
        }

        // Only index 0 is read, so the selection must not be empty; any further selected items are
        // ignored.
        FileActions.showRenameDialog(activity.selectedFiles.get(0), activity);
    }
}
