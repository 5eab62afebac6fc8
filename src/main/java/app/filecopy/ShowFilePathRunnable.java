/*
 * Runnable that writes the file's path string into the task's current-file text view when it is
 * executed.
 */
package app.filecopy;

import java.io.File;

class ShowFilePathRunnable implements Runnable {
    final File file;
    final MoveTask task;

    ShowFilePathRunnable(MoveTask pasteTask, File file) {
        this.task = pasteTask;
        this.file = file;
    }

    @Override
    public void run() {
        task.currentFilePathText.get().setText(file.toString());
    }
}
