/*
 * Opens preference page type 2 via SettingsActivity.openSettingsType when the about row it is
 * bound to is clicked.
 */
package com.jaldavia.computerfilemanager.ui;

import android.view.View;

class AboutClickListener implements View.OnClickListener {

    final SettingsActivity settings;

    AboutClickListener(SettingsActivity settings) {
        this.settings = settings;
    }

    @Override
    public void onClick(View v) {
        settings.openSettingsType(2);
    }
}
