/*
 * Runnable wrapper that calls the copy task's finishTask when it runs.
 */
package app.filecopy;

class FinishTaskRunnable implements Runnable {
    final CopyTask task;

    FinishTaskRunnable(CopyTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        task.finishTask();
    }
}
