/*
 * Shows a short "Files successfully deleted" toast, using the delete task's activity as the
 * context. The toast is built through activityRef.get(), so the activity must still be reachable
 * when this runs.
 */
package com.jaldavia.computerfilemanager.recycleBin;

import android.content.Context;
import android.widget.Toast;

class ShowDeletedToastRunnable implements Runnable {
    final RecycleBinDeleteTask recycleBinDeleteTask;

    ShowDeletedToastRunnable(RecycleBinDeleteTask recycleBinDeleteTask) {
        this.recycleBinDeleteTask = recycleBinDeleteTask;
    }

    @Override
    public void run() {
        Context context = recycleBinDeleteTask.activityRef.get();
        CharSequence text = "Files successfully deleted";
        int duration = Toast.LENGTH_SHORT;

        Toast.makeText(context, text, duration).show();
    }
}
