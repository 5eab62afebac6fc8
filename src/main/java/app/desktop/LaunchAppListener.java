/*
 * Closes the adapter's options dialog, then hands the entry to a new DesktopItemClickListener as
 * if its icon had been tapped.
 */
package app.desktop;

import android.view.View;

import com.jaldavia.computerfilemanager.ui.DesktopItemClickListener;
import com.jaldavia.computerfilemanager.ui.LauncherActivity;
import app.model.ListEntry;

/**
 * "Open" in the app menu: closes the menu and opens the entry as a tap on its icon does.
 */
class LaunchAppListener implements View.OnClickListener {
    final ListEntry item;
    final DesktopAdapter desktopAdapter;

    LaunchAppListener(DesktopAdapter desktopAdapter, ListEntry listEntry) {
        this.desktopAdapter = desktopAdapter;
        this.item = listEntry;
    }

    @Override
    public void onClick(View v) {
        this.desktopAdapter.optionsDialog.dismiss();
        // indexOf finds the entry again at click time, so the index follows any reordering; an
        // entry no longer in items gives -1. The context must be a LauncherActivity for the cast.
        new DesktopItemClickListener((LauncherActivity) this.desktopAdapter.context)
                .onItemClick(null, this.desktopAdapter.items.indexOf(this.item), v);
    }
}
