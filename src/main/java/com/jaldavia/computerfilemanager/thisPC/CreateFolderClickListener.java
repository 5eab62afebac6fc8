/*
 * Create-folder action of the file menu: after counting the use for users without premium, it
 * hands the activity to FileActions.showNewFolderDialog.
 */
package com.jaldavia.computerfilemanager.thisPC;

import android.view.View;

import com.jaldavia.computerfilemanager.helpers.FileActions;
import com.jaldavia.computerfilemanager.helpers.PremiumPrefs;

/**
 * Opens the new folder dialog for the current folder.
 */
class CreateFolderClickListener implements View.OnClickListener {

    final ThisPCActivity activity;

    CreateFolderClickListener(ThisPCActivity activity){this.activity = activity;}

    @Override
    public void onClick(View view) {

        // The use is counted only for users without premium.
        if (!PremiumPrefs.hasPremium(activity.activityContext)) {

            activity.countMenuUse();
        }

        FileActions.showNewFolderDialog(activity);
    }
}
