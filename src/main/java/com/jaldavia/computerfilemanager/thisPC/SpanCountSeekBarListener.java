/*
 * Turns a user-dragged seek bar into a grid column count. It saves the count through ThisPCUtils
 * and gives the recycler a new GridLayoutManager when the count changes.
 */
package com.jaldavia.computerfilemanager.thisPC;

import android.support.v7.widget.GridLayoutManager;
import android.widget.SeekBar;

import com.jaldavia.computerfilemanager.helpers.UiUtils;

class SpanCountSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    final ThisPCActivity activity;

    SpanCountSeekBarListener(final ThisPCActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Progress set from code, such as GridViewClickListener syncing the bar, is ignored here.
        if (fromUser) {
            // Progress is raised to at least 20, so the count is never below 1. Each step of 20
            // adds a column: 59 gives 2 and 60 gives 3.
            if(progress < 20) {
                progress = 20;
            }
            this.activity.spanCurrentCountTextView.setText(String.valueOf(progress / 20));
            int spanCount = progress / 20;
            // The layout manager is replaced only when the count differs from the saved one, so
            // dragging within one band of 20 changes nothing.
            if (spanCount != ThisPCUtils.getSpanCount(this.activity.activityContext)) {
                UiUtils.noOp("Selected span count", "spanCount=" + spanCount);
                ThisPCUtils.setSpanCount(this.activity.activityContext, spanCount);
                this.activity.thisPCRecyclerView.setLayoutManager(new GridLayoutManager(this.activity.activityContext, ThisPCUtils.getSpanCount(this.activity.activityContext)));
            }
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }
}
