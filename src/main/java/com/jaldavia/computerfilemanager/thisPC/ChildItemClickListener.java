package com.jaldavia.computerfilemanager.thisPC;

import android.content.Intent;
import android.view.View;

/**
 * Loads this child's path as a folder. The Recycle Bin shares the adapter; there the path is
 * opened in This PC, with the extras its other starters send.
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
        if (adapter.context instanceof ThisPCActivity) {
            ((ThisPCActivity) adapter.context).loadFolder(this.path);
        } else {
            Intent intent = new Intent(adapter.context, ThisPCActivity.class);
            intent.putExtra("anotherActivity", true);
            intent.putExtra("type", "");
            intent.putExtra("driveName", this.path);
            adapter.context.startActivity(intent);
        }
    }
}
