package com.jaldavia.computerfilemanager.thisPC;

import android.content.Context;
import android.widget.Toast;

/**
 * Duration 0 is Toast.LENGTH_SHORT. activityRef must still hold a context when this runs.
 */
class RecycleBinToastRunnable implements Runnable {
    final MoveToRecycleBinTask holder;

    RecycleBinToastRunnable(final MoveToRecycleBinTask holder) {
        this.holder = holder;
    }

    @Override
    public void run() {
        Toast.makeText((Context) holder.activityRef.get(), "Files successfully moved to Recycle bin", 0).show();
    }
}
