/*
 * Sets the restore task's current-file view to the full path of the file captured when this
 * runnable was created.
 */
package com.jaldavia.computerfilemanager.recycleBin;

import java.io.File;

class UpdateMoveFileNameRunnable implements Runnable {
    final RecycleBinRestoreTask recycleBinRestoreTask;

    final File file;

    UpdateMoveFileNameRunnable(RecycleBinRestoreTask recycleBinRestoreTask,
                               File file) {
        this.recycleBinRestoreTask = recycleBinRestoreTask;
        this.file = file;
    }

    @Override
    public void run() {
        recycleBinRestoreTask.currentFilePathView.get().setText(file.toString());
    }
}
