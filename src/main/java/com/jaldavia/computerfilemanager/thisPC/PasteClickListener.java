/*
 * Runs the paste menu item of ThisPCActivity: the use is counted for non-premium users, then a
 * MoveTask or CopyTask is started from the activity's pending file lists into currentFolder.
 */
package com.jaldavia.computerfilemanager.thisPC;

import android.view.View;

import app.filecopy.MoveTask;
import app.filecopy.CopyTask;

import com.jaldavia.computerfilemanager.helpers.PremiumPrefs;

/**
 * Pastes the clipboard into the current folder: a cut is moved, a copy is copied.
 */
class PasteClickListener implements View.OnClickListener {

    final ThisPCActivity activity;

    PasteClickListener(ThisPCActivity activity){this.activity = activity;}

    @Override
    public void onClick(View view) {

        // The use is counted only for users without premium.
        if (!PremiumPrefs.hasPremium(activity.activityContext)) {

            activity.countMenuUse();
        }

        // Cut is checked first; when neither flag is set, the click only counts the use.
        if (activity.isCutOperation) {
            // The activity is passed as both of the first two arguments.
            new MoveTask(activity, activity, activity.filesToMove, activity.currentFolder).execute();
        } else if (activity.isCopyOperation) {
            new CopyTask(activity, activity, activity.filesToCopy, activity.currentFolder).execute();
        }
    }
}
