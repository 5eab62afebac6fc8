/*
 * Runnable that refreshes the done and remaining file counts, with formatted byte sizes, from the
 * task's counters, then calls UiUtils.noOp with the copied byte count.
 */
package app.filecopy;

import com.jaldavia.computerfilemanager.helpers.StorageUtils;
import com.jaldavia.computerfilemanager.helpers.UiUtils;

class ProgressTextUpdater implements Runnable {
    final CopyTask task;

    ProgressTextUpdater(CopyTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        task.doneSizeView.get().setText(task.copiedCount + " (" + StorageUtils.formatSize(task.bytesCopied) + ")");
        // Both remaining values are differences: fileCount 10 and copiedCount 3 show 7, and
        // totalBytes 500 with bytesCopied 150 show 350 formatted.
        task.remainingSizeView.get().setText((task.fileCount - task.copiedCount) + " (" + StorageUtils.formatSize(task.totalBytes - task.bytesCopied) + ")");
        UiUtils.noOp("copyFile", " pasteFilesDoneLength=" + task.bytesCopied);
    }
}
