/*
 * Handles the cancel click on the delete progress dialog. While the task is still running, it
 * opens the cancel confirmation; otherwise it simply closes the progress dialog.
 */
package com.jaldavia.computerfilemanager.recycleBin;

import android.view.View;

class DeleteDialogCancelClickListener implements View.OnClickListener {
    final RecycleBinDeleteTask recycleBinDeleteTask;

    DeleteDialogCancelClickListener(RecycleBinDeleteTask recycleBinDeleteTask) {
        this.recycleBinDeleteTask = recycleBinDeleteTask;
    }

    @Override
    public void onClick(View v) {
        if (recycleBinDeleteTask.running == true)
            recycleBinDeleteTask.showCancelConfirm();
        else
            recycleBinDeleteTask.progressDialog.dismiss();
    }
}
