/*
 * Key listener for the delete progress dialog: pressing back while the task runs opens the cancel
 * confirmation.
 */
package com.jaldavia.computerfilemanager.thisPC;

import android.content.DialogInterface;
import android.view.KeyEvent;

import com.jaldavia.computerfilemanager.helpers.UiUtils;

class ProgressDialogBackKeyListener implements DialogInterface.OnKeyListener {

    final PermanentDeleteTask task;

    ProgressDialogBackKeyListener(PermanentDeleteTask p_task) {
        task = p_task;
    }

    @Override
    public boolean onKey(DialogInterface arg0, int keyCode, KeyEvent event) {
        // Every non-down event, including each key-up, is consumed here, so only key-downs reach
        // the checks below.
        if (event.getAction() != KeyEvent.ACTION_DOWN) {
            return true;
        } else if (keyCode == KeyEvent.KEYCODE_BACK && task.running) {
            UiUtils.noOp("MyAsyncTaskIsWorking", " KeyEvent.KEYCODE_BACK called");
            task.showCancelDialog();
        } else {
            // Other keys, and back once the task has stopped, return false and get the dialog's
            // default handling.
            return false;
        }
        return true;
    }
}
