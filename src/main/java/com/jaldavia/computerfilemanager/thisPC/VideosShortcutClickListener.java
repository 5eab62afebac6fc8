/*
 * Shortcut tap handler that asks the activity to open its quick folder named "Videos" through
 * openQuickFolder.
 */
package com.jaldavia.computerfilemanager.thisPC;

import android.view.View;

class VideosShortcutClickListener implements View.OnClickListener {
    final ThisPCActivity activity;

    VideosShortcutClickListener(final ThisPCActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.openQuickFolder("Videos");
    }
}
