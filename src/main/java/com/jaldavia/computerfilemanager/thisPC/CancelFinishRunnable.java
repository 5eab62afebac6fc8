/*
 * Runs the delete task's finish step on the UI thread when doInBackground finds a cancel request
 * before starting an item.
 */
package com.jaldavia.computerfilemanager.thisPC;

class CancelFinishRunnable implements Runnable {

    final PermanentDeleteTask task;

    CancelFinishRunnable(PermanentDeleteTask p_task) {
        task = p_task;
    }

    @Override
    public void run() {
        task.onTaskFinished();
    }
}
