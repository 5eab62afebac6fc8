/*
 * Touch listener that always returns false, so touches are never consumed and the view's own
 * handling still runs.
 */
package app.filecopy;

import android.view.MotionEvent;
import android.view.View;

class NoOpTouchListener implements View.OnTouchListener {
    final MoveTask task;

    NoOpTouchListener(MoveTask pasteTask) {
        this.task = pasteTask;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        return false;
    }
}
