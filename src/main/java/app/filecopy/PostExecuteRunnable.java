package app.filecopy;

/**
 * Wraps finishTask as a Runnable so it can be posted to the UI thread.
 */
class PostExecuteRunnable implements Runnable {
    final PasteTask task;

    PostExecuteRunnable(PasteTask pasteTask) {
        this.task = pasteTask;
    }

    @Override
    public void run() {
        task.finishTask();
    }
}
