package app.filecopy;

import android.widget.Toast;

/**
 * Builds the toast when run, so it needs a thread with a Looper.
 */
class PasteErrorToast implements Runnable {
    final PasteTask2 task;

    PasteErrorToast(PasteTask2 task) {
        this.task = task;
    }

    @Override
    public void run() {
        Toast.makeText(task.activityRef.get(), "Error pasting file", Toast.LENGTH_SHORT).show();
    }
}
