/*
 * A long press on a quick access row opens the quick_access_long_press_options popup, anchored to
 * that row. The chosen item goes to QuickAccessMenuClickListener, which reads this listener's path
 * and adapter.
 */
package com.jaldavia.computerfilemanager.thisPC;

import android.view.MenuInflater;
import android.view.View;
import android.widget.PopupMenu;

import com.jaldavia.computerfilemanager.R;

class QuickAccessLongClickListener implements View.OnLongClickListener {
    final NavigationListAdapter adapter;
    final String path;

    QuickAccessLongClickListener(final NavigationListAdapter adapter, final String path) {
        this.adapter = adapter;
        this.path = path;
    }

    @Override
    public boolean onLongClick(View view) {
        PopupMenu popup = new PopupMenu(adapter.context, view);
        MenuInflater inflater = popup.getMenuInflater();
        inflater.inflate(R.menu.quick_access_long_press_options, popup.getMenu());
        popup.setOnMenuItemClickListener(new QuickAccessMenuClickListener(this));
        popup.show();
        // Returning true marks the long press as consumed, so no click follows when the finger
        // lifts.
        return true;
    }
}
