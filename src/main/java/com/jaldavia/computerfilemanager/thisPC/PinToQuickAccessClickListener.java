/*
 * Handles the pin menu item of ThisPCActivity, acting on currentFolder rather than on the selected
 * files, and passing the folder's path as a string.
 */
package com.jaldavia.computerfilemanager.thisPC;

import android.view.View;

import com.jaldavia.computerfilemanager.helpers.FileActions;
import com.jaldavia.computerfilemanager.helpers.PremiumPrefs;

class PinToQuickAccessClickListener implements View.OnClickListener {

    final ThisPCActivity activity;

    PinToQuickAccessClickListener(ThisPCActivity activity){this.activity = activity;}

    @Override
    public void onClick(View view) {

        // The use is counted only for users without premium.
        if (!PremiumPrefs.hasPremium(activity.activityContext)) {

            activity.countMenuUse();
        }

        // Bookmarks the current folder, then rebuilds quick access so the new entry appears.
        FileActions.addBookmark(activity.currentFolder.toString(), activity.activityContext);

        // Runs after addBookmark, so the rebuilt quick access list already holds the new entry.
        activity.setupQuickAccess();

    }
}
