/*
 * Tracks one drag at a time in origin. DRAG_STARTED records the adapter position of the dragged
 * view, carried as the drag's local state. DRAG_LOCATION highlights the cell under the pointer,
 * DROP moves or swaps the item, and DRAG_ENDED clears the shadows and shows the hidden item again.
 * It reads launcher.iconAdapter on every event, so it always acts on the adapter currently
 * installed.
 */
package com.jaldavia.computerfilemanager.ui;

import android.view.DragEvent;
import android.view.View;

/**
 * Receives the icons that DesktopAdapter.startDrag drags: the cell under the icon is highlighted,
 * and a drop moves the icon there (auto-arrange on: the icons between shift) or swaps it with
 * that cell. The dragged view, hidden by startDrag, is shown again however the drag ends.
 */
class DesktopDragListener implements View.OnDragListener {
    final LauncherActivity launcher;
    /**
     * -1 until the first drag starts; it keeps the last value after a drag ends and is overwritten
     * at the next start.
     */
    private int origin = -1;

    DesktopDragListener(LauncherActivity launcher) {
        this.launcher = launcher;
    }

    @Override
    public boolean onDrag(View v, DragEvent event) {
        switch (event.getAction()) {
            case DragEvent.ACTION_DRAG_STARTED:
                origin = launcher.desktopRV.getChildAdapterPosition((View) event.getLocalState());
                // Returning false declines the drag when desktopRV has no adapter position for the
                // dragged view.
                return origin != -1;
            case DragEvent.ACTION_DRAG_LOCATION:
                launcher.iconAdapter.highlightShadow(cellAt(event));
                return true;
            case DragEvent.ACTION_DROP:
                int target = cellAt(event);
                // Shown before the move, while the cells still stand where the drag began.
                launcher.iconAdapter.hideShadows();
                launcher.iconAdapter.showItemAt(origin);
                // A drop on empty space or back on its own cell changes nothing; for example,
                // origin 2 and target 5 moves or swaps items 2 and 5.
                if (target != -1 && target != origin) {
                    if (WallpaperPreferences.isAutoArrangeDesktopIcons(launcher)) {
                        launcher.iconAdapter.moveItem(origin, target);
                    } else {
                        launcher.iconAdapter.swapItems(origin, target);
                    }
                }
                return true;
            case DragEvent.ACTION_DRAG_ENDED:
                // Also runs after a drop, repeating the same two calls; it covers drags released
                // outside any target as well.
                launcher.iconAdapter.hideShadows();
                launcher.iconAdapter.showItemAt(origin);
                return true;
        }
        return true;
    }

    private int cellAt(DragEvent event) {
        // -1 when no cell lies under the event's point.
        View cell = launcher.desktopRV.findChildViewUnder(event.getX(), event.getY());
        return cell == null ? -1 : launcher.desktopRV.getChildAdapterPosition(cell);
    }
}
