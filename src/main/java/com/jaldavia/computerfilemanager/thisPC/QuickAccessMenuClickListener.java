package com.jaldavia.computerfilemanager.thisPC;

import android.app.Activity;
import android.view.MenuItem;
import android.widget.PopupMenu;

import com.jaldavia.computerfilemanager.R;
import com.jaldavia.computerfilemanager.helpers.FileActions;

/**
 * Popup handler for one quick access entry. It reads the path and adapter from the long-click
 * listener that opened it, and casts the adapter's context to Activity and ThisPCActivity.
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
                FileActions.removeFromQuickAccess(holder.path, (Activity) holder.adapter.context);
                ((ThisPCActivity) holder.adapter.context).setupQuickAccess();
                return false;
            default:
                break;
        }
        return false;
    }
}
