/*
 * Restore-all button of the Recycle Bin window: it reads the adapter count and passes it, with the
 * activity's activity field, to RecycleBinHelper.confirmRestore.
 */
package com.jaldavia.computerfilemanager.recycleBin;

import android.view.View;

/**
 * Click handler that hands the adapter's current item count to RecycleBinHelper.confirmRestore.
 */
class RestoreAllListener implements View.OnClickListener {

    final RecycleBinActivity activity;

    RestoreAllListener(RecycleBinActivity p_activity) {
        activity = p_activity;
    }

    @Override
    public void onClick(View v) {
        // Uses the count at click time, so items added or removed afterwards are not reflected.
        RecycleBinHelper.confirmRestore(activity.activity,activity.fileAdapter.getItemCount());
    }
}
