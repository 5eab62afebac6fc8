/*
 * Runnable that refreshes the progress dialog from the task's counters: the current file name, the
 * percent done, and the done and remaining file counts with their sizes.
 */
package app.filecopy;

import com.jaldavia.computerfilemanager.helpers.StorageUtils;

import java.io.File;

class UpdateProgressRunnable implements Runnable {
    final File file;
    final MoveTask task;

    UpdateProgressRunnable(MoveTask pasteTask, File file) {
        this.task = pasteTask;
        this.file = file;
    }

    @Override
    public void run() {
        task.currentFilePathText.get().setText(new File(file.toString()).getName());
        // Percent is done bytes over total bytes, truncated: 250 of 1000 gives 25.0, stored as 25;
        // when both are zero the NaN result casts to 0.
        task.percent = (long) ((((double) task.doneLength) / ((double) task.totalLength)) * 100);
        task.progressBar.get().setProgress((int) task.percent);
        task.donePercentTitleView.get().setText((int) task.percent + "% complete");
        task.donePercentView.get().setText((int) task.percent + "% complete");
        task.doneSizeView.get().setText(task.doneFileCount + " (" + StorageUtils.formatSize(task.doneLength) + ")");
        // Remaining figures are the totals minus the done values, for the count and for the bytes.
        task.remainingSizeView.get().setText((task.fileCount - task.doneFileCount) + " (" + StorageUtils.formatSize(task.totalLength - task.doneLength) + ")");
    }
}
