package com.jaldavia.computerfilemanager.recycleBin;

import android.view.View;

import com.jaldavia.computerfilemanager.helpers.StorageUtils;

class HelperActionClickListener implements View.OnClickListener {
    final RecycleBinActivity activity;

    HelperActionClickListener(RecycleBinActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Uses the application context, not this activity, for StorageUtils.goHome.
        StorageUtils.goHome(activity.getApplicationContext());
    }
}
