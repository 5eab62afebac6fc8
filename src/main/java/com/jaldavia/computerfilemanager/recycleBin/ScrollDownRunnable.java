package com.jaldavia.computerfilemanager.recycleBin;

/**
 * Scrolls the navigation bar to its right end; PostScrollRunnable runs it.
 */
class ScrollDownRunnable implements Runnable {
    final PostScrollRunnable outer;

    ScrollDownRunnable(PostScrollRunnable outer) {
        this.outer = outer;
    }

    @Override
    public void run() {
        // 66 is View.FOCUS_RIGHT: scroll to the right end
        outer.activity.navigationScrollView.fullScroll(66);
    }
}
