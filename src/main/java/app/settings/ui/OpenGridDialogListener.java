/*
 * Opens the grid dialog by calling showGridDialog on the fragment whenever the grid row is tapped.
 */
package app.settings.ui;

import android.view.View;

class OpenGridDialogListener implements View.OnClickListener {
    final DesktopPrefFragment fragment;

    OpenGridDialogListener(DesktopPrefFragment desktopPrefFragment) {
        this.fragment = desktopPrefFragment;
    }

    @Override
    public void onClick(View v) {
        this.fragment.showGridDialog();
    }
}
