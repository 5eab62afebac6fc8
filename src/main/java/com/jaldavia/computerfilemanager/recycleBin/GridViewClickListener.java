/*
 * Switches the recycle bin view to a grid: it swaps the quick-access panel for the grid size
 * panel, syncs the label and seek bar to the saved span, installs a GridLayoutManager with that
 * span and stores the grid choice. The adapter is set again after the layout manager changes, then
 * the list icon is tinted grey and the grid icon blue, and ExternalLinkHelper is told the view
 * mode changed.
 */
package com.jaldavia.computerfilemanager.recycleBin;

import android.content.res.ColorStateList;
import android.support.v4.widget.ImageViewCompat;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;
import android.widget.ImageView;

import com.jaldavia.computerfilemanager.R;
import com.jaldavia.computerfilemanager.helpers.ExternalLinkHelper;
import com.jaldavia.computerfilemanager.thisPC.ThisPCUtils;

class GridViewClickListener implements View.OnClickListener {
    final RecycleBinActivity activity;

    GridViewClickListener(RecycleBinActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.findViewById(R.id.quickAccessSizeHelper).setVisibility(View.GONE);
        activity.findViewById(R.id.gridSizeHelper).setVisibility(View.VISIBLE);
        activity.spanCountText.setText("" + ThisPCUtils.getSpanCount(activity));
        // Progress is span times 20, the inverse of GridSpanSeekListener's division: span 3 sets
        // 60, which maps back to 3.
        activity.spanCountSeekBar.setProgress(ThisPCUtils.getSpanCount(activity) * 20);
        activity.recyclerView.setLayoutManager(new GridLayoutManager(activity, ThisPCUtils.getSpanCount(activity)));
        ThisPCUtils.setListView(activity.getApplicationContext(), false);
        activity.recyclerView.setAdapter(activity.fileAdapter);
        ImageViewCompat.setImageTintList((ImageView) activity.findViewById(R.id.switchToListView), ColorStateList.valueOf(activity.getResources().getColor(R.color.material_grey_700)));
        ImageViewCompat.setImageTintList((ImageView) activity.findViewById(R.id.switchToGridView), ColorStateList.valueOf(activity.getResources().getColor(R.color.blue_600)));
        ExternalLinkHelper.onViewModeChanged(activity.context);
    }
}
