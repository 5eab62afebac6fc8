/*
 * Runs the delete task's finish step on the UI thread when doInBackground sees a cancel request
 * right after an item.
 */
package com.jaldavia.computerfilemanager.thisPC;

class PermanentDeleteFinishRunnable implements Runnable {

    final PermanentDeleteTask task;

    PermanentDeleteFinishRunnable(PermanentDeleteTask p_task) {
        task = p_task;
    }

    @Override
    public void run() {
        task.onTaskFinished();
    }
}
