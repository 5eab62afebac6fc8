/*
 * Watches key events on the delete progress dialog. While the delete task is running, the back key
 * opens the cancel confirmation instead of acting normally.
 */
package com.jaldavia.computerfilemanager.recycleBin;

import android.content.DialogInterface;
import android.view.KeyEvent;

import com.jaldavia.computerfilemanager.helpers.UiUtils;

class DeleteDialogKeyListener implements DialogInterface.OnKeyListener {
    final RecycleBinDeleteTask recycleBinDeleteTask;

    DeleteDialogKeyListener(RecycleBinDeleteTask recycleBinDeleteTask) {
        this.recycleBinDeleteTask = recycleBinDeleteTask;
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        // Each event that is not a key press, key releases included, is reported as handled. Only
        // ACTION_DOWN reaches the checks below.
        if (event.getAction() != KeyEvent.ACTION_DOWN)
            return true;
        else {
            if (keyCode == KeyEvent.KEYCODE_BACK) {

                // Returning true keeps the dialog from acting on back itself. Once running is
                // false, returning false lets back close the dialog as usual.
                if (recycleBinDeleteTask.running == true) {
                    UiUtils.noOp("MyAsyncTaskIsWorking",
                            " KeyEvent.KEYCODE_BACK called");
                    recycleBinDeleteTask.showCancelConfirm();
                    return true;
                } else {
                    return false; // pass on to be processed as normal
                }
            }
        }
        return false;
    }
}
