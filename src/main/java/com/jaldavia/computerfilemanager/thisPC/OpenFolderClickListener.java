/*
 * A tap loads the captured file's path, taken from File.toString, into the This PC activity
 * through loadFolder.
 */
package com.jaldavia.computerfilemanager.thisPC;

import android.view.View;

import java.io.File;

class OpenFolderClickListener implements View.OnClickListener {
    final ThisPCActivity activity;
    final File file;

    OpenFolderClickListener(final ThisPCActivity activity, final File file) {
        this.activity = activity;
        this.file = file;
    }

    @Override
    public void onClick(View view) {
        this.activity.loadFolder(this.file.toString());
    }
}
