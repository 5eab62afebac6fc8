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
        // The quick access width panel is removed from the layout, not just hidden.
        activity.findViewById(R.id.quickAccessSizeHelper).setVisibility(View.GONE);
    }
}
