/*
 * Opens preference page type 0 via SettingsActivity.openSettingsType when the desktop row it is
 * bound to is clicked.
 */
package com.jaldavia.computerfilemanager.ui;

import android.view.View;

class DesktopLayoutClickListener implements View.OnClickListener {

    final SettingsActivity settings;

    DesktopLayoutClickListener(SettingsActivity settings) {
        this.settings = settings;
    }

    @Override
    public void onClick(View v) {
        settings.openSettingsType(0);
    }
}
