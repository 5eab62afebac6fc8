/*
 * Minimise button of the Recycle Bin window; it changes no field of the activity and only calls
 * StorageUtils.goHome.
 */
package com.jaldavia.computerfilemanager.recycleBin;

import android.view.View;

import com.jaldavia.computerfilemanager.helpers.StorageUtils;

class MinimiseClickListener implements View.OnClickListener {
    final RecycleBinActivity activity;

    MinimiseClickListener(RecycleBinActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Uses the application context, not this activity, for StorageUtils.goHome.
        StorageUtils.goHome(activity.getApplicationContext());
    }
}
