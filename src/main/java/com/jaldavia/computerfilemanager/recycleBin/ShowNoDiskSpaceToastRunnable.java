/*
 * Tells the user, with a long toast, that there is no disk space to move files. It then finishes
 * the restore task, using the task's activity as the context.
 */
package com.jaldavia.computerfilemanager.recycleBin;

import android.content.Context;
import android.widget.Toast;

class ShowNoDiskSpaceToastRunnable implements Runnable {
    final RecycleBinRestoreTask recycleBinRestoreTask;

    ShowNoDiskSpaceToastRunnable(RecycleBinRestoreTask recycleBinRestoreTask) {
        this.recycleBinRestoreTask = recycleBinRestoreTask;
    }

    @Override
    public void run() {
        Context context = recycleBinRestoreTask.activityRef.get();
        CharSequence text = "No disk space available to move files to recycle bin.Consider direct deleting the file by tapping direct delete from the above menu.";
        int duration = Toast.LENGTH_LONG;
        Toast.makeText(context, text, duration).show();
        // Finishing here means running out of space ends the task through the same onTaskFinished
        // path as a normal completion.
        recycleBinRestoreTask.onTaskFinished();
    }
}
