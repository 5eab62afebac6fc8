/*
 * Holds its ThisPCActivity only to reach the application context at click time; onClick never
 * calls finish on the activity.
 */
package com.jaldavia.computerfilemanager.thisPC;

import android.view.View;

import com.jaldavia.computerfilemanager.helpers.StorageUtils;

/**
 * A click calls StorageUtils.goHome with the application context, not the activity.
 */
class MinimiseClickListener implements View.OnClickListener {
    final ThisPCActivity activity;

    MinimiseClickListener(ThisPCActivity thisPCActivity) {
        activity = thisPCActivity;
    }

    @Override
    public void onClick(View view) {
        StorageUtils.goHome(activity.getApplicationContext());
    }
}
