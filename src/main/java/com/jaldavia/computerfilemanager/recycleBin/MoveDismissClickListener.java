/*
 * Closes only the restore task's cancel-confirmation dialog. The restore keeps going when the user
 * chooses not to stop it.
 */
package com.jaldavia.computerfilemanager.recycleBin;

import android.view.View;

class MoveDismissClickListener implements View.OnClickListener {
    final RecycleBinRestoreTask recycleBinRestoreTask;

    MoveDismissClickListener(RecycleBinRestoreTask recycleBinRestoreTask) {
        this.recycleBinRestoreTask = recycleBinRestoreTask;
    }

    @Override
    public void onClick(View v) {
        recycleBinRestoreTask.cancelConfirmDialog.dismiss();
    }
}
