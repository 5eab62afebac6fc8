/*
 * Each click switches the activity into or out of fullscreen, based on its current fullscreen
 * flag.
 */
package com.jaldavia.computerfilemanager.thisPC;

import android.view.View;

class ViewToggleClickListener implements View.OnClickListener {
    final ThisPCActivity activity;

    ViewToggleClickListener(ThisPCActivity thisPCActivity) {
        activity = thisPCActivity;
    }

    @Override
    public void onClick(View view) {
        if (activity.fullscreen) {
            activity.exitFullscreen();
        } else {
            activity.enterFullscreen();
        }
    }
}
