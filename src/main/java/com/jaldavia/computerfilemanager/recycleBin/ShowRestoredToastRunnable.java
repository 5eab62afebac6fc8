/*
 * Shows a short toast saying the files were restored from the recycle bin. The restore task's
 * activity, taken from activityRef, is the context, so it must still be held when this runs.
 */
package com.jaldavia.computerfilemanager.recycleBin;

import android.content.Context;
import android.widget.Toast;

class ShowRestoredToastRunnable implements Runnable {
    final RecycleBinRestoreTask recycleBinRestoreTask;

    ShowRestoredToastRunnable(RecycleBinRestoreTask recycleBinRestoreTask) {
        this.recycleBinRestoreTask = recycleBinRestoreTask;
    }

    @Override
    public void run() {
        Context context = recycleBinRestoreTask.activityRef.get();
        CharSequence text = "Files successfully restored from Recycle bin";
        int duration = Toast.LENGTH_SHORT;

        Toast.makeText(context, text, duration).show();
    }
}
