/*
 * Reloads the folder the activity is currently showing; when no current folder is set, the click
 * does nothing.
 */
package com.jaldavia.computerfilemanager.thisPC;

import android.view.View;

class NavigateToCurrentFolderListener implements View.OnClickListener {

    final ThisPCActivity activity;

    NavigateToCurrentFolderListener(ThisPCActivity p_activity) {
        activity = p_activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.currentFolder != null)
            activity.loadFolder(activity.currentFolder.toString());
    }
}
