/*
 * Cut action of the file menu, the mirror of CopyClickListener: it drops any earlier copy, leaves
 * the selection only in filesToMove and sets isCutOperation alone, so a paste can tell a move from
 * a copy by the flags.
 */
package com.jaldavia.computerfilemanager.thisPC;

import android.view.View;

import com.jaldavia.computerfilemanager.helpers.PremiumPrefs;

/**
 * Puts the selection in the clipboard to be moved. A cut fills filesToMove, the list that the move
 * (MoveTask) hands back to onFinished, which clears it.
 */
class CutClickListener implements View.OnClickListener {

    final ThisPCActivity activity;

    CutClickListener(ThisPCActivity activity){this.activity = activity;}

    @Override
    public void onClick(View view) {

        // The use is counted only for users without premium.
        if (!PremiumPrefs.hasPremium(activity.activityContext)) {

            activity.countMenuUse();
        }

        // Cleared before filling, so a copy made earlier is forgotten and repeated cuts never add
        // up.
        activity.filesToCopy.clear();
        activity.filesToMove.clear();
        activity.filesToMove.addAll(activity.selectedFiles);
        activity.isCutOperation = true;
        activity.isCopyOperation = false;

        // Set after the flags, so the menu refreshes into clipboard mode.
        activity.clearSelection();
    }
}
