/*
 * When its view is tapped, opens the captured File in the This PC activity by passing its path
 * string to loadFolder.
 */
package com.jaldavia.computerfilemanager.thisPC;

import android.view.View;

import java.io.File;

class OpenDriveClickListener implements View.OnClickListener {
    final ThisPCActivity activity;
    final File file;

    OpenDriveClickListener(final ThisPCActivity activity, final File file) {
        this.activity = activity;
        this.file = file;
    }

    @Override
    public void onClick(View view) {
        activity.loadFolder(file.toString());
    }
}
