/*
 * Turns user drags of the grid size seek bar into a column count: progress is raised to at least
 * 20 and divided by 20, so every 20 steps add one column. The count is shown at once, but it is
 * saved and a new GridLayoutManager built only when it differs from the stored span. Changes made
 * in code, with fromUser false, are ignored.
 */
package com.jaldavia.computerfilemanager.recycleBin;

import android.support.v7.widget.GridLayoutManager;
import android.widget.SeekBar;

import com.jaldavia.computerfilemanager.helpers.UiUtils;
import com.jaldavia.computerfilemanager.thisPC.ThisPCUtils;

class GridSpanSeekListener implements SeekBar.OnSeekBarChangeListener {
    final RecycleBinActivity activity;

    GridSpanSeekListener(RecycleBinActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (fromUser) {
            // E.g. progress 10 becomes 20, one column; 59 gives 2, since integer division drops
            // the remainder.
            int value = progress >= 20 ? progress : 20;
            activity.spanCountText.setText(String.valueOf(value / 20));
            int span = value / 20;
            if (span != ThisPCUtils.getSpanCount(activity.activity)) {
                UiUtils.noOp("Selected span count", "spanCount=" + span);
                ThisPCUtils.setSpanCount(activity.activity, span);
                activity.recyclerView.setLayoutManager(new GridLayoutManager(activity.activity, ThisPCUtils.getSpanCount(activity.activity)));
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
