/*
 * Touch listener that never consumes events; returning false lets the touched view handle them as
 * usual.
 */
package app.filecopy;

import android.view.MotionEvent;
import android.view.View;

class NoTouchListener implements View.OnTouchListener {
    final CopyTask task;

    NoTouchListener(CopyTask task) {
        this.task = task;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return false;
    }
}
