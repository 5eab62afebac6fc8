/*
 * Shows or hides the folders section of ThisPCActivity on each click, keeping the activity's
 * foldersShown flag and the layout's visibility in step.
 */
package com.jaldavia.computerfilemanager.thisPC;

import android.view.View;

class FoldersToggleListener implements View.OnClickListener {
    final ThisPCActivity activity;

    FoldersToggleListener(final ThisPCActivity activity) {
        this.activity = activity;
    }

    // Hide/show the folders layout
    @Override
    public void onClick(View view) {
        // Flip the flag and the visibility together so they stay in step.
        if (this.activity.foldersShown) {
            // GONE rather than INVISIBLE, so the collapsed section gives up its space in the
            // layout.
            this.activity.foldersLayout.setVisibility(View.GONE);
            this.activity.foldersShown = false;
        } else {
            this.activity.foldersLayout.setVisibility(View.VISIBLE);
            this.activity.foldersShown = true;
        }
    }
}
