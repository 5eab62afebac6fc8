/*
 * Close button of the delete progress dialog: while the task runs it asks for cancel confirmation,
 * the same as the cancel button, and once the task has finished it just dismisses the dialog.
 */
package com.jaldavia.computerfilemanager.thisPC;

import android.view.View;

class CloseTaskListener implements View.OnClickListener {

    final PermanentDeleteTask task;

    CloseTaskListener(PermanentDeleteTask p_task) {
        task = p_task;
    }

    @Override
    public void onClick(View v) {
        if (task.running) {
            task.showCancelDialog();
        } else {
            task.progressDialog.dismiss();
        }
    }
}
