/*
 * Touch listener attached for the restore task that never consumes a touch. Returning false passes
 * every event on to the view's usual handling.
 */
package com.jaldavia.computerfilemanager.recycleBin;

import android.view.MotionEvent;
import android.view.View;

class MoveDialogTouchListener implements View.OnTouchListener {
    final RecycleBinRestoreTask recycleBinRestoreTask;

    MoveDialogTouchListener(RecycleBinRestoreTask recycleBinRestoreTask) {
        this.recycleBinRestoreTask = recycleBinRestoreTask;
    }

    @Override

    public boolean onTouch(View v, MotionEvent event) {
        return false;
    }
}
