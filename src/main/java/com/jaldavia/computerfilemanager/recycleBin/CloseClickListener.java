/*
 * Click handler that finishes the recycle bin activity, closing that screen.
 */
package com.jaldavia.computerfilemanager.recycleBin;

import android.view.View;

class CloseClickListener implements View.OnClickListener {
    final RecycleBinActivity activity;

    CloseClickListener(RecycleBinActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
