/*
 * Long-press handler for one desktop icon at a fixed adapter position: starts a drag when dragging
 * is enabled and icons are shown, then opens that item's app options when icons are shown.
 */
package app.desktop;

import android.view.View;

import com.jaldavia.computerfilemanager.helpers.EventTracker;
import com.jaldavia.computerfilemanager.ui.WallpaperPreferences;
import app.model.ListEntry;

class IconLongClickListener implements View.OnLongClickListener {
    final DesktopAdapter owner;
    final int position;

    IconLongClickListener(DesktopAdapter desktopAdapter, int position) {
        this.owner = desktopAdapter;
        this.position = position;
    }

    @Override
    public boolean onLongClick(View v) {
        if (WallpaperPreferences.isDraggingEnabled(this.owner.context)
                && WallpaperPreferences.isDesktopIconsVisible(this.owner.context)) {
            EventTracker.getInstance().trackEvent("desktop");
            this.owner.startDrag(v);
        }
        if (WallpaperPreferences.isDesktopIconsVisible(this.owner.context)) {
            this.owner.showAppOptions((ListEntry) this.owner.items.get(this.position));
        }
        // Returns true, so the press counts as consumed even when icons are hidden and nothing was
        // done.
        return true;
    }
}
