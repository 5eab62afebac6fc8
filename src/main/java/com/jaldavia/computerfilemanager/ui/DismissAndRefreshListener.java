/*
 * Dialog button handler for any button: closes the dialog first, then rebuilds the desktop through
 * LauncherActivity.reloadDesktop on the stored launcher.
 */
package com.jaldavia.computerfilemanager.ui;

import android.content.DialogInterface;

class DismissAndRefreshListener implements DialogInterface.OnClickListener {

    final LauncherActivity launcher;

    DismissAndRefreshListener(LauncherActivity launcher) {
        this.launcher = launcher;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        LauncherActivity.reloadDesktop(launcher);
    }
}
