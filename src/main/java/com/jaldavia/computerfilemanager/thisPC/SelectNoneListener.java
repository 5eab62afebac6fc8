/*
 * Clears every selection: it empties selectedFiles, clears the adapter's selection state over all
 * of its items, refreshes the menu and sets hasSelection to false.
 */
package com.jaldavia.computerfilemanager.thisPC;

import android.view.View;

import com.jaldavia.computerfilemanager.helpers.PremiumPrefs;
import com.jaldavia.computerfilemanager.helpers.UiUtils;

class SelectNoneListener implements View.OnClickListener {

    final ThisPCActivity activity;

    SelectNoneListener(ThisPCActivity p_activity) {
        activity = p_activity;
    }

    @Override
    public void onClick(View v) {
        // As with invert selection, each use is counted through countMenuUse when there is no
        // premium.
        if (!PremiumPrefs.hasPremium(activity.activityContext)) {
            activity.countMenuUse();
        }
        activity.selectedFiles.clear();
        activity.fileAdapter.deselectFirst(activity.fileAdapter.getItemCount());
        activity.fileAdapter.clearSelections();
        activity.refreshMenuState();
        activity.hasSelection = false;
        UiUtils.noOp("selectNoneLayout", "unselected all");
        UiUtils.noOp("sharable array size", "size=" + activity.selectedFiles.size());
    }
}
