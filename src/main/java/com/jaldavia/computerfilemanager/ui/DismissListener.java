/*
 * Dialog button handler that closes the dialog whichever button was pressed, and does nothing
 * else.
 */
package com.jaldavia.computerfilemanager.ui;

import android.content.DialogInterface;

class DismissListener implements DialogInterface.OnClickListener {

    final LauncherActivity launcher;

    DismissListener(LauncherActivity launcher) {
        this.launcher = launcher;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
