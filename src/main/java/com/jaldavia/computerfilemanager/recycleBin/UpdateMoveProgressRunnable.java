/*
 * Refreshes the restore task's progress widgets from its counters: current file name, progress
 * bar, both percent labels, and the done and remaining counts with their sizes. It reads
 * bytesDone, totalBytes, doneCount and fileCount, and stores only percentDone back on the task.
 */
package com.jaldavia.computerfilemanager.recycleBin;

import com.jaldavia.computerfilemanager.helpers.StorageUtils;

import java.io.File;

class UpdateMoveProgressRunnable implements Runnable {
    final RecycleBinRestoreTask recycleBinRestoreTask;

    final File file;

    UpdateMoveProgressRunnable(RecycleBinRestoreTask recycleBinRestoreTask,
                               File file) {
        this.recycleBinRestoreTask = recycleBinRestoreTask;
        this.file = file;
    }

    @Override
    public void run() {
        // Shows just the final name part of the path, unlike UpdateMoveFileNameRunnable, which
        // shows the whole path.
        recycleBinRestoreTask.currentFilePathView.get().setText(
                new File(file.toString()).getName());
        // The division is done in double and then truncated. For example, 3,000 of 8,000 bytes
        // gives 37.5, shown as 37. With totalBytes and bytesDone both 0, the result is NaN, and
        // the cast gives 0.
        recycleBinRestoreTask.percentDone = (long) (((double) recycleBinRestoreTask.bytesDone / (double) recycleBinRestoreTask.totalBytes) * 100);
        recycleBinRestoreTask.progressBar.get().setProgress(
                (int) recycleBinRestoreTask.percentDone);
        // Both percent labels receive the same text, so the title and the body never disagree.
        recycleBinRestoreTask.percentTitleView.get().setText(
                (int) recycleBinRestoreTask.percentDone + "% complete");
        recycleBinRestoreTask.percentView.get().setText(
                (int) recycleBinRestoreTask.percentDone + "% complete");
        // The done line pairs doneCount with the formatted bytesDone, mirroring the remaining line
        // below.
        recycleBinRestoreTask.doneSizeView.get().setText(
                recycleBinRestoreTask.doneCount
                        + " ("
                        + StorageUtils
                        .formatSize(recycleBinRestoreTask.bytesDone)
                        + ")");

        // The remaining count is fileCount minus doneCount. For example, 10 and 4 show "6 (…)"
        // with the unfinished byte size.
        recycleBinRestoreTask.remainingSizeView
                .get()
                .setText(
                        (recycleBinRestoreTask.fileCount - recycleBinRestoreTask.doneCount)
                                + " ("
                                + StorageUtils
                                .formatSize(recycleBinRestoreTask.totalBytes
                                        - recycleBinRestoreTask.bytesDone)
                                + ")");
    }
}
