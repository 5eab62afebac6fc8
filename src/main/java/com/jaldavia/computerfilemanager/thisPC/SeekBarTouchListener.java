/*
 * Touch listener for the delete dialog's progress bar; it returns false for every touch, so events
 * pass on to the bar's own handling.
 */
package com.jaldavia.computerfilemanager.thisPC;

import android.view.MotionEvent;
import android.view.View;

class SeekBarTouchListener implements View.OnTouchListener {

    final PermanentDeleteTask task;

    SeekBarTouchListener(PermanentDeleteTask p_task) {
        task = p_task;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return false;
    }
}
