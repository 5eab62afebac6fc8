/*
 * Delayed runnable that delivers a pending single tap, then resets the last tap time so the next
 * click starts a fresh detection.
 */
package app.itemclick;

import android.view.View;

class DelayedSingleTap implements Runnable {
    final DoubleTapListener listener;
    final View view;

    DelayedSingleTap(DoubleTapListener listener, View view) {
        this.listener = listener;
        this.view = view;
    }

    @Override
    public void run() {
        listener.onSingleTap(view);
        listener.lastTapTime = 0;
    }
}
