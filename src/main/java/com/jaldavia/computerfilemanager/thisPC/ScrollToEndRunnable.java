package com.jaldavia.computerfilemanager.thisPC;

import android.view.View;

/**
 * Second stage of ScrollPostRunnable. It runs after that class's 100 ms delay.
 */
class ScrollToEndRunnable implements Runnable {
    final ScrollPostRunnable host;

    ScrollToEndRunnable(final ScrollPostRunnable host) {
        this.host = host;
    }

    @Override
    public void run() {
        // Scroll the navigation view fully to the right
        this.host.activity.navigationScrollView.fullScroll(View.FOCUS_RIGHT);
    }
}
