/*
 * Wraps the delete task's onTaskFinished call in a Runnable, so the finishing steps can be passed
 * around and run later.
 */
package com.jaldavia.computerfilemanager.recycleBin;

class DeleteCompleteRunnable implements Runnable {
    final RecycleBinDeleteTask recycleBinDeleteTask;

    DeleteCompleteRunnable(RecycleBinDeleteTask recycleBinDeleteTask) {
        this.recycleBinDeleteTask = recycleBinDeleteTask;
    }

    @Override
    public void run() {
        recycleBinDeleteTask.onTaskFinished();
    }
}
