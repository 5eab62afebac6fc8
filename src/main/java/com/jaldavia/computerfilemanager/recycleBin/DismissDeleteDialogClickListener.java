/*
 * Closes only the delete task's cancel-confirmation dialog and leaves the task itself alone, so
 * the delete continues when the user declines to stop.
 */
package com.jaldavia.computerfilemanager.recycleBin;

import android.view.View;

class DismissDeleteDialogClickListener implements View.OnClickListener {
    final RecycleBinDeleteTask recycleBinDeleteTask;

    DismissDeleteDialogClickListener(RecycleBinDeleteTask recycleBinDeleteTask) {
        this.recycleBinDeleteTask = recycleBinDeleteTask;
    }

    @Override
    public void onClick(View v) {
        recycleBinDeleteTask.cancelConfirmDialog.dismiss();
    }
}
