/*
 * Lets every touch event through: onTouch returns false each time, so the view's own touch and
 * click handling still runs.
 */
package com.jaldavia.computerfilemanager.thisPC;

import android.view.MotionEvent;
import android.view.View;

class NoOpTouchListener implements View.OnTouchListener {
    final MoveToRecycleBinTask holder;

    NoOpTouchListener(final MoveToRecycleBinTask holder) {
        this.holder = holder;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        // Does not consume touch events
        return false;
    }
}
