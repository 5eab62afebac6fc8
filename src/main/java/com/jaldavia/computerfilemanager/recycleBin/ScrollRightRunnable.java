/*
 * Holds the PostScrollRunnable that runs it and reaches the scroll view through that object's
 * activity on every run.
 */
package com.jaldavia.computerfilemanager.recycleBin;

import android.view.View;

/**
 * Scrolls the navigation bar to its right end; PostScrollRunnable runs it.
 */
class ScrollRightRunnable implements Runnable {
    final PostScrollRunnable outer;

    ScrollRightRunnable(PostScrollRunnable outer) {
        this.outer = outer;
    }

    @Override
    public void run() {
        outer.activity.navigationScrollView.fullScroll(View.FOCUS_RIGHT);
    }
}
