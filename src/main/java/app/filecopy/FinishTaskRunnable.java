package app.filecopy;

/**
 * Lets finishTask be posted; it runs on whichever thread executes this.
 */
class FinishTaskRunnable implements Runnable {
    final PasteTask2 task;

    FinishTaskRunnable(PasteTask2 task) {
        this.task = task;
    }

    @Override
    public void run() {
        task.finishTask();
    }
}
