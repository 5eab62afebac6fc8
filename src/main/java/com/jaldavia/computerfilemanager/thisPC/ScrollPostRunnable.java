/*
 * Posts ScrollToEndRunnable on navigationScrollView with a 100 ms delay. That runnable then
 * scrolls the view fully to the right.
 */
package com.jaldavia.computerfilemanager.thisPC;

class ScrollPostRunnable implements Runnable {
    final ThisPCActivity activity;

    ScrollPostRunnable(final ThisPCActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // Scroll after a 100ms delay
        this.activity.navigationScrollView.postDelayed(new ScrollToEndRunnable(this), 100L);
    }
}
