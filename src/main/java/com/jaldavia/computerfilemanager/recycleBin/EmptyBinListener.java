/*
 * Holds the RecycleBinActivity and, on each click, reads the adapter's item count right then and
 * passes it, with the activity's activity field, to RecycleBinHelper.
 */
package com.jaldavia.computerfilemanager.recycleBin;

import android.view.View;

/**
 * Click handler that passes the adapter's current item count to
 * RecycleBinHelper.confirmDelete, which empties the whole bin.
 */
class EmptyBinListener implements View.OnClickListener {

    final RecycleBinActivity activity;

    EmptyBinListener(RecycleBinActivity p_activity) {
        activity = p_activity;
    }

    @Override
    public void onClick(View v) {
        RecycleBinHelper.confirmDelete(activity.activity,activity.fileAdapter.getItemCount());
    }
}
