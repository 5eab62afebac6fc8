/*
 * When run, schedules a ScrollRightRunnable, given this runnable, on the navigation scroll view
 * 100 milliseconds later.
 */
package com.jaldavia.computerfilemanager.recycleBin;

class PostScrollRunnable implements Runnable {
    final RecycleBinActivity activity;

    PostScrollRunnable(RecycleBinActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.navigationScrollView.postDelayed(new ScrollRightRunnable(this), 100L);
    }
}
