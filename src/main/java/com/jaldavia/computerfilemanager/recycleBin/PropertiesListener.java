/*
 * On click it passes the activity's activity field to RecycleBinHelper.showPropertiesDialog;
 * nothing is read or changed here.
 */
package com.jaldavia.computerfilemanager.recycleBin;

import android.view.View;

/**
 * Opens the recycle bin properties dialog.
 */
class PropertiesListener implements View.OnClickListener {
    final RecycleBinActivity activity;

    PropertiesListener(RecycleBinActivity activity) {
        this.activity=activity;
    }

    @Override
    public void onClick(View v) {
        RecycleBinHelper.showPropertiesDialog(activity.activity);
    }
}
