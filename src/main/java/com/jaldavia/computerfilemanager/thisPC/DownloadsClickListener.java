/*
 * Opens the Downloads quick folder through the activity when its view is clicked.
 */
package com.jaldavia.computerfilemanager.thisPC;

import android.view.View;

class DownloadsClickListener implements View.OnClickListener {

    final ThisPCActivity activity;

    DownloadsClickListener(ThisPCActivity p_activity) {
        activity = p_activity;
    }

    @Override
    public void onClick(View v) {
        activity.openQuickFolder("Downloads");
    }
}
