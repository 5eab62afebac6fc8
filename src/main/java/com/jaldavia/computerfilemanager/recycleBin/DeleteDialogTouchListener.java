/*
 * Touch listener attached for the delete task that never consumes a touch. Returning false leaves
 * every event to the view's normal handling.
 */
package com.jaldavia.computerfilemanager.recycleBin;

import android.view.MotionEvent;
import android.view.View;

class DeleteDialogTouchListener implements View.OnTouchListener {
    final RecycleBinDeleteTask recycleBinDeleteTask;

    DeleteDialogTouchListener(RecycleBinDeleteTask recycleBinDeleteTask) {
        this.recycleBinDeleteTask = recycleBinDeleteTask;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return false;
    }
}
