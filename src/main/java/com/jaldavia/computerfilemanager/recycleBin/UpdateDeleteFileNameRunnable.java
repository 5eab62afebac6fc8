/*
 * Sets the delete task's current-file view to the full path of the file given when this runnable
 * was built.
 */
package com.jaldavia.computerfilemanager.recycleBin;

import java.io.File;

class UpdateDeleteFileNameRunnable implements Runnable {
    final RecycleBinDeleteTask recycleBinDeleteTask;

    final File file;

    UpdateDeleteFileNameRunnable(RecycleBinDeleteTask recycleBinDeleteTask, File file) {
        this.recycleBinDeleteTask = recycleBinDeleteTask;
        this.file = file;
    }

    @Override
    public void run() {
        recycleBinDeleteTask.currentFilePathView.get().setText(file.toString());
    }
}
