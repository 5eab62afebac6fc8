/*
 * Closes the options dialog, then starts the system app-details settings screen for the package
 * named by the entry's callback title.
 */
package app.desktop;

import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;

import app.model.ListEntry;

/**
 * "Properties" in the app menu: opens the system's info screen for the entry's package.
 */
class PropertiesListener implements View.OnClickListener {
    final ListEntry item;
    final DesktopAdapter desktopAdapter;

    PropertiesListener(DesktopAdapter desktopAdapter, ListEntry listEntry) {
        this.desktopAdapter = desktopAdapter;
        this.item = listEntry;
    }

    @Override
    public void onClick(View v) {
        this.desktopAdapter.optionsDialog.dismiss();
        // The URI takes the form package:<name>, the form ACTION_APPLICATION_DETAILS_SETTINGS
        // expects; item.callback must be non-null here.
        this.desktopAdapter.context.startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.parse("package:" + this.item.callback.title)));
    }
}
