package com.jaldavia.computerfilemanager.recycleBin;

import android.app.Activity;
import android.view.View;

/**
 * Saves mappings for the files currently selected in the adapter.
 */
class RestoreSelectedListener implements View.OnClickListener {
    final RecycleBinActivity activity;

    RestoreSelectedListener(RecycleBinActivity activity) {
        this.activity=activity;
    }

    @Override
    public void onClick(View v) {
        RecycleBinHelper.saveMappings((Activity) activity.activity,activity.fileAdapter.getSelectedFiles());
    }
}
