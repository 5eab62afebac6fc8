/*
 * Opens preference page type 3 via SettingsActivity.openSettingsType when the more-settings row it
 * is bound to is clicked.
 */
package com.jaldavia.computerfilemanager.ui;

import android.view.View;

class MoreSettingsClickListener implements View.OnClickListener {

    final SettingsActivity settings;

    MoreSettingsClickListener(SettingsActivity settings) {
        this.settings = settings;
    }

    @Override
    public void onClick(View v) {
        settings.openSettingsType(3);
    }
}
