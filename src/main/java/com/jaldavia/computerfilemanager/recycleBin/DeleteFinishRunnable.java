/*
 * Wraps the delete task's onTaskFinished call in a Runnable, so the task's end can be scheduled as
 * a separate unit of work.
 */
package com.jaldavia.computerfilemanager.recycleBin;

class DeleteFinishRunnable implements Runnable {
    final RecycleBinDeleteTask recycleBinDeleteTask;

    DeleteFinishRunnable(RecycleBinDeleteTask recycleBinDeleteTask) {
        this.recycleBinDeleteTask = recycleBinDeleteTask;
    }

    @Override
    public void run() {
        recycleBinDeleteTask.onTaskFinished();
    }
}
