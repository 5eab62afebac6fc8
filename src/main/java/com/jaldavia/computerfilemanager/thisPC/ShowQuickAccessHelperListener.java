/*
 * Swaps the grid size helper for the quick access width helper, then fills its label and seek bar
 * with the stored panel width so both start at the saved percentage.
 */
package com.jaldavia.computerfilemanager.thisPC;

import android.view.View;

import com.jaldavia.computerfilemanager.R;

class ShowQuickAccessHelperListener implements View.OnClickListener {
    final ThisPCActivity activity;
    ShowQuickAccessHelperListener(ThisPCActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onClick(View view) {
        activity.findViewById(R.id.gridSizeHelper).setVisibility(View.GONE);
        activity.findViewById(R.id.quickAccessSizeHelper).setVisibility(View.VISIBLE);
        int panelWidth = ThisPCUtils.getPanelWidth(activity.activityContext);
        activity.quickAccessWidthTextView.setText(panelWidth + "%");
        activity.quickAccessWidthSeekBar.setProgress(panelWidth);
    }
}
