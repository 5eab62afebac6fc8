/*
 * Runnable wrapper that calls the copy task's finishTask when it runs.
 */
package app.filecopy;

class FinishTaskAltRunnable implements Runnable {
    final CopyTask task;

    FinishTaskAltRunnable(CopyTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        task.finishTask();
    }
}
