package app.filecopy;

/**
 * Same as FinishTaskRunnable: finishTask runs on whichever thread executes this.
 */
class FinishTaskAltRunnable implements Runnable {
    final PasteTask2 task;

    FinishTaskAltRunnable(PasteTask2 task) {
        this.task = task;
    }

    @Override
    public void run() {
        task.finishTask();
    }
}
