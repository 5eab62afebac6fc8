package com.jaldavia.computerfilemanager.recycleBin;

import android.view.View;

/**
 * Click handler that passes the adapter's currently selected items to
 * RecycleBinHelper.confirmDelete.
 */
class RecycleBinInvertSelectionListener implements View.OnClickListener {

    final RecycleBinActivity activity;

    RecycleBinInvertSelectionListener(RecycleBinActivity p_activity) {
        activity = p_activity;
    }

    @Override
    public void onClick(View v) {
        RecycleBinHelper.confirmDelete(activity.activity,activity.fileAdapter.getSelectedItems());
    }
}
