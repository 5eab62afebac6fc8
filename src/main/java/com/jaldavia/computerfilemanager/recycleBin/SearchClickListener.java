/*
 * Search button of the Recycle Bin window; the click goes straight to the activity's
 * showSearchComingSoon, and nothing is searched.
 */
package com.jaldavia.computerfilemanager.recycleBin;

import android.view.View;

/**
 * Click handler that only shows the search placeholder message.
 */
class SearchClickListener implements View.OnClickListener {

    final RecycleBinActivity activity;

    SearchClickListener(RecycleBinActivity p_activity) {
        activity = p_activity;
    }

    @Override
    public void onClick(View v) {
        activity.showSearchComingSoon();
    }
}
