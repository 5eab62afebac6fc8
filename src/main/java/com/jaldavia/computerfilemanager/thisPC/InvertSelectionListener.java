/*
 * Inverts the file selection. It rebuilds the activity's selectedFiles by calling toggleSelection
 * for every adapter position, inverts the adapter's own selection state, and then sets
 * hasSelection from the list size.
 */
package com.jaldavia.computerfilemanager.thisPC;

import android.view.View;

import com.jaldavia.computerfilemanager.helpers.PremiumPrefs;
import com.jaldavia.computerfilemanager.helpers.UiUtils;

class InvertSelectionListener implements View.OnClickListener {

    final ThisPCActivity activity;

    InvertSelectionListener(ThisPCActivity p_activity) {
        activity = p_activity;
    }

    @Override
    public void onClick(View v) {
        // Without premium, each use is counted through countMenuUse.
        if (!PremiumPrefs.hasPremium(activity.activityContext)) {
            activity.countMenuUse();
        }
        // The list is emptied first, so afterwards it holds only what the toggleSelection calls
        // over all positions leave in it.
        activity.selectedFiles.clear();
        for (int i = 0; i < activity.fileAdapter.getItemCount(); i++) {
            activity.toggleSelection(i,activity.fileAdapter.getFiles().get(i));
        }
        activity.fileAdapter.invertSelection();
        UiUtils.noOp("invertSelectionLayout", "inverted all");
        // hasSelection is true only when at least one file ends up selected; an empty folder
        // leaves it false.
        if (activity.selectedFiles.size() > 0) {
            activity.hasSelection = true;
        } else {
            activity.hasSelection = false;
        }
        UiUtils.noOp("sharable array size", "size=" + activity.selectedFiles.size());
        for (int i = 0; i < activity.selectedFiles.size(); i++) {
            UiUtils.noOp("invertSelectionSelected", activity.selectedFiles.get(i).getAbsolutePath());
        }
    }
}
