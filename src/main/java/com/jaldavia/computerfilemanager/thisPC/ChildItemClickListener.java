package com.jaldavia.computerfilemanager.thisPC;

import android.view.View;

/**
 * Loads this child's path as a folder. The adapter context must be a ThisPCActivity, or the cast
 * throws.
 */
class ChildItemClickListener implements View.OnClickListener {
    final NavigationListAdapter adapter;
    final String path;

    ChildItemClickListener(final NavigationListAdapter adapter, final String path) {
        this.adapter = adapter;
        this.path = path;
    }

    @Override
    public void onClick(View view) {
        ((ThisPCActivity) adapter.context).loadFolder(this.path);
    }
}
