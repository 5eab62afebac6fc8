package com.jaldavia.computerfilemanager.thisPC;

import android.view.View;

import java.io.File;

/**
 * Loads the shortcut's target path, taken from File.toString(), as a folder.
 */
class OpenShortcutClickListener implements View.OnClickListener {
    final ThisPCActivity activity;
    final File file;

    OpenShortcutClickListener(final ThisPCActivity activity, final File file) {
        this.activity = activity;
        this.file = file;
    }

    @Override
    public void onClick(View view) {
        activity.loadFolder(file.toString());
    }
}
