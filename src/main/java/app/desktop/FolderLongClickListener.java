/*
 * Handles a long press on a desktop folder icon. When dragging is enabled and icons are visible,
 * it records a tracking event and starts a drag through the owning adapter. Whenever icons are
 * visible, it then opens the folder options for the entry at the stored position. The press is
 * always reported as handled.
 */
package app.desktop;

import android.view.View;

import com.jaldavia.computerfilemanager.helpers.EventTracker;
import com.jaldavia.computerfilemanager.ui.WallpaperPreferences;
import app.model.ListEntry;

/**
 * Long press on a folder icon: the same drag rules as IconLongClickListener, but shows the folder
 * options.
 */
class FolderLongClickListener implements View.OnLongClickListener {
    final DesktopAdapter owner;
    /**
     * Fixed at construction; it must still index owner.items when the long press happens.
     */
    final int position;

    FolderLongClickListener(DesktopAdapter desktopAdapter, int position) {
        this.owner = desktopAdapter;
        this.position = position;
    }

    @Override
    public boolean onLongClick(View v) {
        // A drag needs both dragging enabled and icons visible.
        if (WallpaperPreferences.isDraggingEnabled(this.owner.context)
                && WallpaperPreferences.isDesktopIconsVisible(this.owner.context)) {
            EventTracker.getInstance().trackEvent("desktop");
            this.owner.startDrag(v);
        }
        if (WallpaperPreferences.isDesktopIconsVisible(this.owner.context)) {
            // The cast assumes the item at position is a ListEntry. The options open even when a
            // drag has just been started above.
            this.owner.showFolderOptions((ListEntry) this.owner.items.get(this.position));
        }
        // Consumes the long click.
        return true;
    }
}
