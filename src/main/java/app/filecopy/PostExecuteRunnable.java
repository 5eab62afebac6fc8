/*
 * Runnable that, like FinishRunnable, calls the task's finishTask step when executed.
 */
package app.filecopy;

class PostExecuteRunnable implements Runnable {
    final MoveTask task;

    PostExecuteRunnable(MoveTask pasteTask) {
        this.task = pasteTask;
    }

    @Override
    public void run() {
        task.finishTask();
    }
}
