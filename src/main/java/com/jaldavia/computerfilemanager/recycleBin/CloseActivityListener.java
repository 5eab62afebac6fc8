/*
 * Ends the recycle bin activity when its view is clicked, by calling finish on the held activity.
 */
package com.jaldavia.computerfilemanager.recycleBin;

import android.view.View;

class CloseActivityListener implements View.OnClickListener {
    final RecycleBinActivity activity;

    CloseActivityListener(RecycleBinActivity activity) {
        this.activity=activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
