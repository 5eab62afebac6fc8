/*
 * Runnable that calls the task's finishTask step on whatever thread executes it.
 */
package app.filecopy;

class FinishRunnable implements Runnable {
    final MoveTask task;

    FinishRunnable(MoveTask pasteTask) {
        this.task = pasteTask;
    }

    @Override
    public void run() {
        task.finishTask();
    }
}
