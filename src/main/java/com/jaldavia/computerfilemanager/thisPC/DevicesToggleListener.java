/*
 * Shows or hides the devices section of ThisPCActivity on each click, flipping the activity's
 * devicesShown flag and the layout's visibility together.
 */
package com.jaldavia.computerfilemanager.thisPC;

import android.view.View;

class DevicesToggleListener implements View.OnClickListener {
    final ThisPCActivity activity;

    DevicesToggleListener(final ThisPCActivity activity) {
        this.activity = activity;
    }

    // Hide/show the devices layout
    @Override
    public void onClick(View view) {
        // Flip the flag and the visibility together so they stay in step.
        if (this.activity.devicesShown) {
            // GONE rather than INVISIBLE, so the hidden section takes no space and the views below
            // it move up.
            this.activity.devicesLayout.setVisibility(View.GONE);
            this.activity.devicesShown = false;
        } else {
            this.activity.devicesLayout.setVisibility(View.VISIBLE);
            this.activity.devicesShown = true;
        }
    }
}
