/*
 * Click handler with an empty onClick; it keeps the activity but never reads it.
 */
package com.jaldavia.computerfilemanager.recycleBin;

import android.view.View;

class NoOpClickListener implements View.OnClickListener {
    final RecycleBinActivity activity;

    NoOpClickListener(RecycleBinActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
    }
}
