package com.jaldavia.computerfilemanager.thisPC;

import android.view.View;

/**
 * Click handler that only shows the search placeholder message.
 */
class ThisPCRefreshListener implements View.OnClickListener {

    final ThisPCActivity activity;

    ThisPCRefreshListener(ThisPCActivity p_activity) {
        activity = p_activity;
    }

    @Override
    public void onClick(View v) {
        activity.showSearchComingSoon();
    }
}
