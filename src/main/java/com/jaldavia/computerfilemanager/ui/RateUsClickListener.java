/*
 * Sends a click on the settings screen's rate-us row to ExternalLinkHelper.openRateUs, with the
 * settings activity as the argument.
 */
package com.jaldavia.computerfilemanager.ui;

import android.view.View;

import com.jaldavia.computerfilemanager.helpers.ExternalLinkHelper;

class RateUsClickListener implements View.OnClickListener {

    final SettingsActivity settings;

    RateUsClickListener(SettingsActivity settings) {
        this.settings = settings;
    }

    @Override
    public void onClick(View v) {
        ExternalLinkHelper.openRateUs(settings);
    }
}
