/*
 * Handles the Properties menu item of ThisPCActivity: counts the use for non-premium users, then
 * passes the current selection to FileActions.showFileListDialog.
 */
package com.jaldavia.computerfilemanager.thisPC;

import android.view.View;

import com.jaldavia.computerfilemanager.helpers.FileActions;
import com.jaldavia.computerfilemanager.helpers.PremiumPrefs;

import java.util.ArrayList;

/**
 * Opens the Properties dialog for the selection. It gets a copy, because dismissing the dialog
 * clears selectedFiles while the stats thread may still read its list.
 */
class PropertiesClickListener implements View.OnClickListener {

    final ThisPCActivity activity;

    PropertiesClickListener(ThisPCActivity activity){this.activity = activity;}

    @Override
    public void onClick(View view) {

        // The use is counted only for users without premium.
        if (!PremiumPrefs.hasPremium(activity.activityContext)) {

            activity.countMenuUse();
        }

        // new ArrayList copies the references at click time, so later adds or removals on
        // selectedFiles do not reach the dialog's list.
        FileActions.showFileListDialog(activity, new ArrayList<>(activity.selectedFiles));
    }
}
