/*
 * Opens the Music quick folder through the activity when its view is clicked.
 */
package com.jaldavia.computerfilemanager.thisPC;

import android.view.View;

class MusicClickListener implements View.OnClickListener {

    final ThisPCActivity activity;

    MusicClickListener(ThisPCActivity p_activity) {
        activity = p_activity;
    }

    @Override
    public void onClick(View v) {
        activity.openQuickFolder("Music");
    }
}
