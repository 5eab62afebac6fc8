package com.jaldavia.computerfilemanager.thisPC;

import android.app.Activity;
import android.view.MenuItem;
import android.widget.PopupMenu;

import com.jaldavia.computerfilemanager.R;
import com.jaldavia.computerfilemanager.helpers.FileActions;
import com.jaldavia.computerfilemanager.recycleBin.RecycleBinActivity;

/**
 * Popup handler for one quick access entry. It reads the path and adapter from the long-click
 * listener that opened it, and rebuilds the sidebar of whichever activity shows it.
 */
class QuickAccessMenuClickListener implements PopupMenu.OnMenuItemClickListener {
    final QuickAccessLongClickListener holder;

    QuickAccessMenuClickListener(final QuickAccessLongClickListener holder) {
        this.holder = holder;
    }

    @Override
    public boolean onMenuItemClick(MenuItem menuItem) {
        switch (menuItem.getItemId()) {
            case R.id.remove_from_quick_access:
                // Remove the entry first, then rebuild the quick access section on the activity.
                FileActions.removeBookmark(holder.path, (Activity) holder.adapter.context);
                if (holder.adapter.context instanceof ThisPCActivity) {
                    ((ThisPCActivity) holder.adapter.context).setupQuickAccess();
                } else if (holder.adapter.context instanceof RecycleBinActivity) {
                    ((RecycleBinActivity) holder.adapter.context).initQuickAccessPanel();
                }
                return false;
            default:
                break;
        }
        return false;
    }
}
