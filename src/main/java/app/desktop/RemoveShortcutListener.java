/*
 * Removes a desktop shortcut: it closes the options dialog, deletes the entry from the items
 * stored through DesktopPrefs, then asks the LauncherActivity to rebuild its layout.
 */
package app.desktop;

import android.view.View;

import com.jaldavia.computerfilemanager.helpers.DesktopPrefs;
import com.jaldavia.computerfilemanager.ui.LauncherActivity;
import app.model.ListEntry;

/**
 * Removes the item from the stored desktop items, then rebuilds the layout.
 */
class RemoveShortcutListener implements View.OnClickListener {
    /**
     * Passed to removeDesktopItem as is; which stored item it matches is decided there.
     */
    final ListEntry item;
    final DesktopAdapter desktopAdapter;

    RemoveShortcutListener(DesktopAdapter desktopAdapter, ListEntry listEntry) {
        this.desktopAdapter = desktopAdapter;
        this.item = listEntry;
    }

    @Override
    public void onClick(View v) {
        // The dialog is closed first. The context must be a LauncherActivity for the rebuildLayout
        // cast.
        this.desktopAdapter.optionsDialog.dismiss();
        // Storage is updated before the rebuild, so rebuildLayout always runs after the entry is
        // gone from DesktopPrefs.
        DesktopPrefs.removeDesktopItem(this.desktopAdapter.context, this.item);
        ((LauncherActivity) this.desktopAdapter.context).rebuildLayout();
    }
}
