/*
 * Keeps its ThisPCActivity only to call showSearchComingSoon on each click; the clicked view is
 * not used.
 */
package com.jaldavia.computerfilemanager.thisPC;

import android.view.View;

/**
 * Click handler that only shows the search placeholder message.
 */
class SearchClickListener implements View.OnClickListener {

    final ThisPCActivity activity;

    SearchClickListener(ThisPCActivity p_activity) {
        activity = p_activity;
    }

    @Override
    public void onClick(View v) {
        activity.showSearchComingSoon();
    }
}
