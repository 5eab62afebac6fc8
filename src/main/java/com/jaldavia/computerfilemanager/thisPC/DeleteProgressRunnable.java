/*
 * Must run on the main thread, since it sets view text from PermanentDeleteTask's counters.
 */
package com.jaldavia.computerfilemanager.thisPC;

import com.jaldavia.computerfilemanager.helpers.StorageUtils;
import com.jaldavia.computerfilemanager.helpers.UiUtils;

/**
 * Refreshes the done and remaining count and size labels from the task's counters.
 */
class DeleteProgressRunnable implements Runnable {

    final PermanentDeleteTask task;

    DeleteProgressRunnable(PermanentDeleteTask p_task) {
        task = p_task;
    }

    @Override
    public void run() {
        task.doneSizeText.get().setText(task.doneCount + " (" + StorageUtils.formatSize(task.doneLength) + ")");
        // For both count and bytes, remaining is total minus done: 10 items of 500 bytes, with 4
        // items and 200 bytes done, shows 6 items and 300 bytes.
        task.remainingSizeText.get().setText((task.totalCount - task.doneCount) + " (" + StorageUtils.formatSize(task.totalLength - task.doneLength) + ")");
        UiUtils.noOp("copyFile", " pasteFilesDoneLength=" + task.doneLength);
    }
}
