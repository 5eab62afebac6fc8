/*
 * Swaps the app menu for the desktop menu when tapped.
 */
package app.desktop;

import android.view.View;

class OpenDesktopListener implements View.OnClickListener {

    final DesktopAdapter adapter;

    OpenDesktopListener(DesktopAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        // Dismissed first because showDesktopOptions overwrites optionsDialog, after which this
        // dialog could no longer be reached.
        adapter.optionsDialog.dismiss();
        adapter.showDesktopOptions();

    }

}
