/*
 * Runnable that shows the name of the file being copied and refreshes the done and remaining
 * counts, with byte sizes, from the task's counters.
 */
package app.filecopy;

import com.jaldavia.computerfilemanager.helpers.StorageUtils;

import java.io.File;

class FileNameUpdater implements Runnable {
    final CopyTask task;
    final File file;

    FileNameUpdater(CopyTask task, File file) {
        this.task = task;
        this.file = file;
    }

    @Override
    public void run() {
        // Only the last path segment is shown, so /sdcard/a/b.txt displays as b.txt.
        task.currentFilePathView.get().setText(new File(file.toString()).getName());
        task.doneSizeView.get().setText(task.copiedCount + " (" + StorageUtils.formatSize(task.bytesCopied) + ")");
        task.remainingSizeView.get().setText((task.fileCount - task.copiedCount) + " (" + StorageUtils.formatSize(task.totalBytes - task.bytesCopied) + ")");
    }
}
