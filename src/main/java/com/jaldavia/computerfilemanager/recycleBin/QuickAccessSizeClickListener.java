/*
 * Opens the quick-access width panel in place of the grid size panel and fills it from the saved
 * width: the label shows it with a percent sign, e.g. "40%", and the seek bar starts at the same
 * value.
 */
package com.jaldavia.computerfilemanager.recycleBin;

import android.view.View;

import com.jaldavia.computerfilemanager.R;
import com.jaldavia.computerfilemanager.thisPC.ThisPCUtils;

class QuickAccessSizeClickListener implements View.OnClickListener {
    final RecycleBinActivity activity;

    QuickAccessSizeClickListener(RecycleBinActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.findViewById(R.id.gridSizeHelper).setVisibility(View.GONE);
        activity.findViewById(R.id.quickAccessSizeHelper).setVisibility(View.VISIBLE);
        int width = ThisPCUtils.getPanelWidth(activity.activity);
        activity.quickAccessWidthValueText.setText(width + "%");
        activity.quickAccessWidthSeekBar.setProgress(width);
    }
}
