/*
 * Single button that switches the Recycle Bin window between fullscreen and normal by calling the
 * matching method on the activity it was built with.
 */
package com.jaldavia.computerfilemanager.recycleBin;

import android.view.View;

class FullscreenToggleClickListener implements View.OnClickListener {
    final RecycleBinActivity activity;

    FullscreenToggleClickListener(RecycleBinActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Chooses exit or enter from activity.fullscreen at click time.
        if (activity.fullscreen) {
            activity.exitFullscreen();
        } else {
            activity.enterFullscreen();
        }
    }
}
