/*
 * Refreshes the delete task's progress widgets from its counters: current file name, progress bar,
 * both percent labels, and the done and remaining counts with their sizes. It reads bytesDone,
 * totalBytes, doneCount and fileCount, and writes back only percentDone.
 */
package com.jaldavia.computerfilemanager.recycleBin;

import com.jaldavia.computerfilemanager.helpers.StorageUtils;

import java.io.File;

class UpdateDeleteProgressRunnable implements Runnable {
    final RecycleBinDeleteTask recycleBinDeleteTask;

    final File file;

    UpdateDeleteProgressRunnable(RecycleBinDeleteTask recycleBinDeleteTask,
                                 File file) {
        this.recycleBinDeleteTask = recycleBinDeleteTask;
        this.file = file;
    }

    @Override
    public void run() {
        // Shows only the last part of the path, while UpdateDeleteFileNameRunnable shows the full
        // path.
        recycleBinDeleteTask.currentFilePathView.get().setText(
                new File(file.toString()).getName());
        // The division is done in double and then truncated. For example, 1,500 of 4,000 bytes
        // gives 37.5, shown as 37. With totalBytes and bytesDone both 0, the result is NaN, which
        // the cast turns into 0.
        recycleBinDeleteTask.percentDone = (long) (((double) recycleBinDeleteTask.bytesDone / (double) recycleBinDeleteTask.totalBytes) * 100);
        recycleBinDeleteTask.progressBar.get().setProgress(
                (int) recycleBinDeleteTask.percentDone);
        // percentTitleView and percentView get identical text, so both labels always show the same
        // percent.
        recycleBinDeleteTask.percentTitleView.get().setText(
                (int) recycleBinDeleteTask.percentDone + "% complete");
        recycleBinDeleteTask.percentView.get().setText(
                (int) recycleBinDeleteTask.percentDone + "% complete");
        // The done line pairs doneCount with the formatted bytesDone, so it always matches the
        // remaining line below.
        recycleBinDeleteTask.doneSizeView.get().setText(
                recycleBinDeleteTask.doneCount
                        + " ("
                        + StorageUtils
                        .formatSize(recycleBinDeleteTask.bytesDone)
                        + ")");

        // The remaining count is fileCount minus doneCount. For example, 10 and 4 show "6 (…)"
        // with the unfinished byte size.
        recycleBinDeleteTask.remainingSizeView
                .get()
                .setText(
                        (recycleBinDeleteTask.fileCount - recycleBinDeleteTask.doneCount)
                                + " ("
                                + StorageUtils
                                .formatSize(recycleBinDeleteTask.totalBytes
                                        - recycleBinDeleteTask.bytesDone)
                                + ")");
    }
}
