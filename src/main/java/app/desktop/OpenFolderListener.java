/*
 * Option in a folder's menu that closes the adapter's options dialog and opens the folder through
 * openDrive, keyed by the entry's label.
 */
package app.desktop;

import android.view.View;

import app.model.ListEntry;

/**
 * Option that dismisses the options dialog and calls openDrive with the item's label.
 */
class OpenFolderListener implements View.OnClickListener {
    /**
     * Captured when the menu is built; its label is read only when the option is clicked.
     */
    final ListEntry item;
    final DesktopAdapter desktopAdapter;

    OpenFolderListener(DesktopAdapter desktopAdapter, ListEntry listEntry) {
        this.desktopAdapter = desktopAdapter;
        this.item = listEntry;
    }

    @Override
    public void onClick(View v) {
        // optionsDialog must be non-null here; it is dismissed before openDrive runs.
        this.desktopAdapter.optionsDialog.dismiss();
        this.desktopAdapter.openDrive("", this.item.label);
    }
}
