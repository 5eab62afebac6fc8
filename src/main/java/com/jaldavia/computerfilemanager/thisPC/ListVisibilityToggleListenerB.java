package com.jaldavia.computerfilemanager.thisPC;

import android.view.View;

class ListVisibilityToggleListenerB implements View.OnClickListener {
    final ThisPCActivity activity;

    ListVisibilityToggleListenerB(final ThisPCActivity activity) {
        this.activity = activity;
    }

    // Hide/show the devices layout
    @Override
    public void onClick(View view) {
        // Here showThumbnails holds whether devicesLayout is visible. Flip the flag and the
        // visibility together so they stay in step.
        if (this.activity.showThumbnails) {
            this.activity.devicesLayout.setVisibility(View.GONE);
            this.activity.showThumbnails = false;
        } else {
            this.activity.devicesLayout.setVisibility(View.VISIBLE);
            this.activity.showThumbnails = true;
        }
    }
}
