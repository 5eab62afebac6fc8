/*
 * Reloads the recycle bin's current folder by navigating to its path again; when no folder is set,
 * the tap does nothing.
 */
package com.jaldavia.computerfilemanager.recycleBin;

import android.view.View;

import java.io.File;

class RefreshClickListener implements View.OnClickListener {
    final RecycleBinActivity activity;

    RefreshClickListener(RecycleBinActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        File currentFolder = activity.currentFolder;
        if (currentFolder != null) {
            activity.navigateToFolder(currentFolder.toString());
        }
    }
}
