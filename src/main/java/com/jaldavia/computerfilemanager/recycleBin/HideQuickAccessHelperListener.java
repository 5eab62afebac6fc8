package com.jaldavia.computerfilemanager.recycleBin;

import android.view.View;

import com.jaldavia.computerfilemanager.R;

class HideQuickAccessHelperListener implements View.OnClickListener {
    final RecycleBinActivity activity;

    HideQuickAccessHelperListener(RecycleBinActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // 8 is View.GONE, so the quick access width panel leaves the layout.
        activity.findViewById(R.id.quickAccessSizeHelper).setVisibility(8);
    }
}
