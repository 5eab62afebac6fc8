/*
 * Forwards a click to the restore task's showCancelConfirm, so stopping the restore always goes
 * through a confirmation first.
 */
package com.jaldavia.computerfilemanager.recycleBin;

import android.view.View;

class MoveCancelClickListener implements View.OnClickListener {
    final RecycleBinRestoreTask recycleBinRestoreTask;

    MoveCancelClickListener(RecycleBinRestoreTask recyclebinRestoreTask) {
        this.recycleBinRestoreTask = recyclebinRestoreTask;
    }

    @Override
    public void onClick(View v) {
        recycleBinRestoreTask.showCancelConfirm();
    }

}
