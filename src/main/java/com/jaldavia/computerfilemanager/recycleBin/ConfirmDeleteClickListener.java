/*
 * Dialog button handler that starts a new RecycleBinDeleteTask on each click, handing it the
 * dialog and activity; it does not dismiss the dialog itself.
 */
package com.jaldavia.computerfilemanager.recycleBin;

import android.app.Activity;
import android.content.DialogInterface;

final class ConfirmDeleteClickListener implements DialogInterface.OnClickListener {
    final Activity activity;

    ConfirmDeleteClickListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        new RecycleBinDeleteTask(dialog, activity).execute();
    }
}
