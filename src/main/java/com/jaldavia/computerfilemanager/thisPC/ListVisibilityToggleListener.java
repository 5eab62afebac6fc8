package com.jaldavia.computerfilemanager.thisPC;

import android.view.View;

class ListVisibilityToggleListener implements View.OnClickListener {
    final ThisPCActivity activity;

    ListVisibilityToggleListener(final ThisPCActivity activity) {
        this.activity = activity;
    }

    // Hide/show the folders layout
    @Override
    public void onClick(View view) {
        // Here showHiddenFiles holds whether foldersLayout is visible. Flip the flag and the
        // visibility together so they stay in step.
        if (this.activity.showHiddenFiles) {
            this.activity.foldersLayout.setVisibility(View.GONE);
            this.activity.showHiddenFiles = false;
        } else {
            this.activity.foldersLayout.setVisibility(View.VISIBLE);
            this.activity.showHiddenFiles = true;
        }
    }
}
