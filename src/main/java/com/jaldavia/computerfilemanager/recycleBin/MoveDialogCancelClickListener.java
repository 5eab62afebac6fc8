/*
 * Handles the cancel click on the restore progress dialog. While the task is running, it asks for
 * confirmation; once running is false, it just closes the progress dialog.
 */
package com.jaldavia.computerfilemanager.recycleBin;

import android.view.View;

class MoveDialogCancelClickListener implements View.OnClickListener {
    final RecycleBinRestoreTask recycleBinRestoreTask;

    MoveDialogCancelClickListener(RecycleBinRestoreTask recycleBinRestoreTask) {
        this.recycleBinRestoreTask = recycleBinRestoreTask;
    }

    @Override
    public void onClick(View v) {
        if (recycleBinRestoreTask.running == true)
            recycleBinRestoreTask.showCancelConfirm();
        else
            recycleBinRestoreTask.progressDialog.dismiss();
    }
}
