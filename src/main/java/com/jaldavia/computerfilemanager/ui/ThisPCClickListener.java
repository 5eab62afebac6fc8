/*
 * Opens preference page type 1 via SettingsActivity.openSettingsType when the This PC row it is
 * bound to is clicked.
 */
package com.jaldavia.computerfilemanager.ui;

import android.view.View;

class ThisPCClickListener implements View.OnClickListener {

    final SettingsActivity settings;

    ThisPCClickListener(SettingsActivity settings) {
        this.settings = settings;
    }

    @Override
    public void onClick(View v) {
        settings.openSettingsType(1);
    }
}
