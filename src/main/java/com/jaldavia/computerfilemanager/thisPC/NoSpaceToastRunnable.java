/*
 * Shows a long toast saying there is no disk space to move files to the recycle bin and suggesting
 * direct delete, then calls finishTask.
 */
package com.jaldavia.computerfilemanager.thisPC;

import android.widget.Toast;

class NoSpaceToastRunnable implements Runnable {
    final MoveToRecycleBinTask task;

    NoSpaceToastRunnable(MoveToRecycleBinTask task) {
        this.task = task;
    }
    @Override
    public void run() {
        Toast.makeText(task.activityRef.get(), "No disk space available to move files to recycle bin." +
                "Consider direct deleting the file by tapping direct delete from the above menu.", Toast.LENGTH_LONG).show();
        task.finishTask();
    }
}
