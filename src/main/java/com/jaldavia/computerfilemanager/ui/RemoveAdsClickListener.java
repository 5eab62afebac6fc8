/*
 * Sends a click on the settings screen's remove-ads row to ExternalLinkHelper.openPremiumPage,
 * with the settings activity as the argument.
 */
package com.jaldavia.computerfilemanager.ui;

import android.view.View;

import com.jaldavia.computerfilemanager.helpers.ExternalLinkHelper;

class RemoveAdsClickListener implements View.OnClickListener {

    final SettingsActivity settings;

    RemoveAdsClickListener(SettingsActivity settings) {
        this.settings = settings;
    }

    @Override
    public void onClick(View v) {
        ExternalLinkHelper.openPremiumPage(settings);
    }
}
