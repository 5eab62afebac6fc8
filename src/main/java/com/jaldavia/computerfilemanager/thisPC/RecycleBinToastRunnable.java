/*
 * Shows a short toast saying the files reached the Recycle Bin. It uses the task's activityRef
 * activity as context, and Toast needs a Looper thread such as the UI thread.
 */
package com.jaldavia.computerfilemanager.thisPC;

import android.widget.Toast;

/**
 * activityRef must still hold a context when this runs.
 */
class RecycleBinToastRunnable implements Runnable {
    final MoveToRecycleBinTask holder;

    RecycleBinToastRunnable(final MoveToRecycleBinTask holder) {
        this.holder = holder;
    }

    @Override
    public void run() {
        Toast.makeText(holder.activityRef.get(), "Files successfully moved to Recycle bin", Toast.LENGTH_SHORT).show();
    }
}
