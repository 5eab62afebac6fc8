/*
 * Switches the file list to grid mode. It swaps the size-helper panels, syncs the span label and
 * seek bar with the stored span count, and installs a grid layout manager. It then stores the mode
 * as not-list and recolors the two switch icons so the grid icon stands out.
 */
package com.jaldavia.computerfilemanager.thisPC;

import android.content.res.ColorStateList;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;
import android.widget.ImageView;

import com.jaldavia.computerfilemanager.R;
import com.jaldavia.computerfilemanager.helpers.ExternalLinkHelper;

class GridViewClickListener implements View.OnClickListener {
    final ThisPCActivity activity;

    GridViewClickListener(final ThisPCActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.findViewById(R.id.quickAccessSizeHelper).setVisibility(View.GONE);
        this.activity.findViewById(R.id.gridSizeHelper).setVisibility(View.VISIBLE);
        // The same stored span count feeds the label, the seek bar and the layout manager; for
        // example, 3 columns set seek bar progress to 60.
        this.activity.spanCurrentCountTextView.setText("" + ThisPCUtils.getSpanCount(this.activity));
        // The seek bar moves in steps of 20 per column
        this.activity.spanCountSeekBar.setProgress((ThisPCUtils.getSpanCount(this.activity) * 20));
        // The grid is built with the stored span count; the preference is then saved as grid
        // (false means not list view) before the adapter is set again.
        this.activity.thisPCRecyclerView.setLayoutManager(new GridLayoutManager(this.activity, ThisPCUtils.getSpanCount(this.activity)));
        ThisPCUtils.setListView(this.activity.getApplicationContext(), false);
        this.activity.thisPCRecyclerView.setAdapter(this.activity.fileAdapter);
        // Grey on the list icon and blue on the grid icon mark grid as the active mode.
        android.support.v4.widget.ImageViewCompat.setImageTintList((ImageView) this.activity.findViewById(R.id.switchToListView), 
                ColorStateList.valueOf(this.activity.getResources().getColor(R.color.material_grey_700))); // UI Icons view switcher
        android.support.v4.widget.ImageViewCompat.setImageTintList((ImageView) this.activity.findViewById(R.id.switchToGridView), 
                ColorStateList.valueOf(this.activity.getResources().getColor(R.color.blue_600)));  // UI Icons view switcher
        // Lets ExternalLinkHelper react to the mode change, using the activity's context field.
        ExternalLinkHelper.onViewModeChanged(this.activity.context);
    }
}
