package com.jaldavia.computerfilemanager.recycleBin;

import android.view.View;

/**
 * Opens the options dialog rather than deleting anything directly.
 */
class EmptyRecycleBinListener implements View.OnClickListener {
    final RecycleBinActivity activity;

    EmptyRecycleBinListener(RecycleBinActivity activity) {
        this.activity=activity;
    }

    @Override
    public void onClick(View v) {
        RecycleBinHelper.showOptionsDialog(activity.activity);
    }
}
