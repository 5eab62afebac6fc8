/*
 * Switches the recycle bin view to a single-column list: it installs a LinearLayoutManager, hides
 * the grid size panel, stores the list choice, sets the adapter again and tints the list icon blue
 * and the grid icon grey. Unlike the grid switch it leaves the quick-access panel as it is.
 * ExternalLinkHelper is then told the view mode changed, with the activity's context field.
 */
package com.jaldavia.computerfilemanager.recycleBin;

import android.content.res.ColorStateList;
import android.support.v4.widget.ImageViewCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;

import com.jaldavia.computerfilemanager.R;
import com.jaldavia.computerfilemanager.helpers.ExternalLinkHelper;
import com.jaldavia.computerfilemanager.thisPC.ThisPCUtils;

class ListViewClickListener implements View.OnClickListener {
    final RecycleBinActivity activity;

    ListViewClickListener(RecycleBinActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        activity.findViewById(R.id.gridSizeHelper).setVisibility(View.GONE);
        ThisPCUtils.setListView(activity.getApplicationContext(), true);
        activity.recyclerView.setAdapter(activity.fileAdapter);
        ImageViewCompat.setImageTintList((ImageView) activity.findViewById(R.id.switchToListView), ColorStateList.valueOf(activity.getResources().getColor(R.color.blue_600)));
        ImageViewCompat.setImageTintList((ImageView) activity.findViewById(R.id.switchToGridView), ColorStateList.valueOf(activity.getResources().getColor(R.color.material_grey_700)));
        ExternalLinkHelper.onViewModeChanged(activity.context);
    }
}
