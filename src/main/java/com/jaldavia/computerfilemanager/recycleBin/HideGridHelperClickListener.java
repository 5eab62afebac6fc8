package com.jaldavia.computerfilemanager.recycleBin;

import android.app.Activity;
import android.view.View;

import com.jaldavia.computerfilemanager.R;

public class HideGridHelperClickListener implements View.OnClickListener {
    final Activity activity;

    public HideGridHelperClickListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The grid size panel is removed from the layout, not just hidden.
        activity.findViewById(R.id.gridSizeHelper).setVisibility(View.GONE);
    }
}
