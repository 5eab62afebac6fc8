package app.filecopy;

/**
 * Runnable form of finishTask, for posting to the UI thread.
 */
class FinishRunnable implements Runnable {
    final PasteTask task;

    FinishRunnable(PasteTask pasteTask) {
        this.task = pasteTask;
    }

    @Override
    public void run() {
        task.finishTask();
    }
}
