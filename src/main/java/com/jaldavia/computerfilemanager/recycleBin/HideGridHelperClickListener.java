package com.jaldavia.computerfilemanager.recycleBin;

import android.view.View;

import com.jaldavia.computerfilemanager.R;

class HideGridHelperClickListener implements View.OnClickListener {
    final RecycleBinActivity activity;

    HideGridHelperClickListener(RecycleBinActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // 8 is View.GONE, so the grid size panel is removed from the layout, not just hidden.
        activity.findViewById(R.id.gridSizeHelper).setVisibility(8);
    }
}
