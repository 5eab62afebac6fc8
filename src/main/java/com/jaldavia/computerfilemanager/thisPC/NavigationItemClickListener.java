/*
 * Binds one File to a navigation row; every click reloads ThisPCActivity at that folder, so the
 * row works again after the user navigates elsewhere.
 */
package com.jaldavia.computerfilemanager.thisPC;

import android.view.View;

import java.io.File;

/**
 * Loads the navigation item's folder, its path taken from File.toString().
 */
class NavigationItemClickListener implements View.OnClickListener {
    final ThisPCActivity activity;
    final File file;

    NavigationItemClickListener(final ThisPCActivity activity, final File file) {
        this.activity = activity;
        this.file = file;
    }

    @Override
    public void onClick(View view) {
        // toString gives the path the File was built from.
        activity.loadFolder(file.toString());
    }
}
