/*
 * Handles select-all: non-premium users have the menu use counted first. The activity's selection
 * list is then rebuilt from the adapter's files, selection mode is entered, and hasSelection
 * reflects whether anything was selected.
 */
package com.jaldavia.computerfilemanager.thisPC;

import android.view.View;

import com.jaldavia.computerfilemanager.helpers.PremiumPrefs;
import com.jaldavia.computerfilemanager.helpers.UiUtils;

class SelectAllListener implements View.OnClickListener {
    final ThisPCActivity activity;

    SelectAllListener(
            ThisPCActivity activity
    ) {
        this.activity = activity;
    }

    @Override
    public void onClick(
            View view
    ) {
        if (!PremiumPrefs.hasPremium(
                activity.activityContext
        )) {
            activity.countMenuUse();
        }
        // Cleared before addAll so repeated taps don't duplicate entries; an empty adapter leaves
        // hasSelection false.
        activity.selectedFiles.clear();
        activity.fileAdapter.selectFirst(
                activity.fileAdapter.getItemCount()
        );
        activity.selectedFiles.addAll(
                activity.fileAdapter.getFiles()
        );
        activity.enterSelectionMode();
        if (activity.selectedFiles.size() > 0) {
            activity.hasSelection = true;
        } else {
            activity.hasSelection = false;
        }
        UiUtils.noOp(
                "selectAllLayout", "selected all"
        );
    }
}
