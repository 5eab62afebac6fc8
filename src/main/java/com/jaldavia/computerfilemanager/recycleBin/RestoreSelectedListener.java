package com.jaldavia.computerfilemanager.recycleBin;

import android.view.View;

/**
 * Asks to restore the files currently selected in the adapter.
 */
class RestoreSelectedListener implements View.OnClickListener {
    final RecycleBinActivity activity;

    RestoreSelectedListener(RecycleBinActivity activity) {
        this.activity=activity;
    }

    @Override
    public void onClick(View v) {
        RecycleBinHelper.confirmRestoreFiles(activity.activity,activity.fileAdapter.getSelectedFiles());
    }
}
