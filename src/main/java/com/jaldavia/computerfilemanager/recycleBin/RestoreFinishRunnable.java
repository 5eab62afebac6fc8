/*
 * Runs the restore task's finish step; the background loop posts it to the UI thread when it stops
 * on cancel.
 */
package com.jaldavia.computerfilemanager.recycleBin;

class RestoreFinishRunnable implements Runnable {
    final RecycleBinRestoreTask restoreTask;

    RestoreFinishRunnable(RecycleBinRestoreTask recycleBinRestoreTask) {
        restoreTask=recycleBinRestoreTask;
    }

    @Override
    public void run() {
        restoreTask.onTaskFinished();
    }
}
