/*
 * Handles the list-view button of ThisPCActivity. The RecyclerView gets a LinearLayoutManager,
 * gridSizeHelper is hidden, list mode is saved through ThisPCUtils, fileAdapter is reattached, the
 * two view-mode icons swap tints, and ExternalLinkHelper is told of the change.
 */
package com.jaldavia.computerfilemanager.thisPC;

import android.content.res.ColorStateList;
import android.support.v4.widget.ImageViewCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;

import com.jaldavia.computerfilemanager.R;
import com.jaldavia.computerfilemanager.helpers.ExternalLinkHelper;

/**
 * Switches the file list to a linear list layout and stores that choice.
 */
class ListViewClickListener implements View.OnClickListener {

    final ThisPCActivity activity;

    ListViewClickListener(ThisPCActivity p_activity) {
        activity = p_activity;
    }

    @Override
    public void onClick(View v) {
        // The adapter is set again after the layout manager is replaced so items are laid out with
        // the new manager.
        activity.thisPCRecyclerView.setLayoutManager(new LinearLayoutManager(activity)); // This is List Style
        // Hidden when switching to list mode; this listener never shows it again.
        activity.findViewById(R.id.gridSizeHelper).setVisibility(View.GONE);
        // Stores list mode as true so the choice can be read back later.
        ThisPCUtils.setListView(activity.getApplicationContext(), true);
        // The same fileAdapter instance is reused, so the file list itself is not reloaded.
        activity.thisPCRecyclerView.setAdapter(activity.fileAdapter);
        // The list icon is tinted blue as active and the grid icon grey as inactive.
        ImageViewCompat.setImageTintList((ImageView) activity.findViewById(R.id.switchToListView), ColorStateList.valueOf(activity.getResources().getColor(R.color.blue_600)));
        // Both icons are tinted on every click, so their state is right even if list mode was
        // already on.
        ImageViewCompat.setImageTintList((ImageView) activity.findViewById(R.id.switchToGridView), ColorStateList.valueOf(activity.getResources().getColor(R.color.material_grey_700)));
        // Called last, once the list has its new layout and the icons are retinted.
        ExternalLinkHelper.onViewModeChanged(activity.context);
    }
}
