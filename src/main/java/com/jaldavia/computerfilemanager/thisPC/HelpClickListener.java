package com.jaldavia.computerfilemanager.thisPC;

import android.view.View;

import com.jaldavia.computerfilemanager.helpers.StorageUtils;

/**
 * A click calls StorageUtils.goHome with the application context, not the activity.
 */
class HelpClickListener implements View.OnClickListener {
    final ThisPCActivity activity;

    HelpClickListener(ThisPCActivity thisPCActivity) {
        activity = thisPCActivity;
    }

    @Override
    public void onClick(View view) {
        StorageUtils.goHome(activity.getApplicationContext());
    }
}
