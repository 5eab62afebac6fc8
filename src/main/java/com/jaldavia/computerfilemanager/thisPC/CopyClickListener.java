/*
 * Copy action of the file menu. It leaves exactly one clipboard list filled and one operation flag
 * true, so a later paste can tell which action to run, and it drops any earlier cut.
 */
package com.jaldavia.computerfilemanager.thisPC;

import android.view.View;

import com.jaldavia.computerfilemanager.helpers.PremiumPrefs;

/**
 * Puts the selection in the clipboard to be copied. A copy fills filesToCopy, the list that the
 * copy (CopyTask) hands back to onUpdate, which clears it.
 */
class CopyClickListener implements View.OnClickListener {

    final ThisPCActivity activity;

    CopyClickListener(ThisPCActivity activity){this.activity = activity;}

    @Override
    public void onClick(View view) {

        // The use is counted only for users without premium.
        if (!PremiumPrefs.hasPremium(activity.activityContext)) {

            activity.countMenuUse();
        }

        activity.filesToMove.clear();
        activity.filesToCopy.clear();
        activity.filesToCopy.addAll(activity.selectedFiles);
        // After a copy or a cut, only one of isCopyOperation and isCutOperation is true.
        activity.isCopyOperation = true;
        activity.isCutOperation = false;

        // Set after the flags, so the menu refreshes into clipboard mode.
        activity.clearSelection();
    }
}
