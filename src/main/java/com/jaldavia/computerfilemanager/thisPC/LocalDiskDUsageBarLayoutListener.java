/*
 * Works out the used share of the given file's storage through StorageUtils and, on the first
 * global layout, sizes the D progress view to that share of localDiskDSeekbar's width in blue_600
 * before unregistering.
 */
package com.jaldavia.computerfilemanager.thisPC;

import android.view.ViewTreeObserver;
import android.widget.LinearLayout;

import com.jaldavia.computerfilemanager.R;
import com.jaldavia.computerfilemanager.helpers.StorageUtils;

import java.io.File;

/**
 * Sizes the D drive usage bar once the seekbar has a real width after layout.
 */
class LocalDiskDUsageBarLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final ThisPCActivity activity;
    final File file;

    LocalDiskDUsageBarLayoutListener(final ThisPCActivity activity, final File file) {
        this.activity = activity;
        this.file = file;
    }

    @Override
    public void onGlobalLayout() {
        double used = StorageUtils.getUsedSpace(this.file);
        double total = StorageUtils.getTotalSpace(this.file);
        // Kept as a double so the ratio is not truncated to zero before the multiplication by 100.
        double storagePercentage = (used/total) * 100;

        // Example: a 600px bar at 80.9% used gives 80, then 600*80/100 = 480px.
        int barWidth = (activity.localDiskDSeekbar.getWidth() * (int) storagePercentage) / 100;

        // The width is a fixed pixel count; the height fills the parent row.
        LinearLayout.LayoutParams layoutparam = new LinearLayout.LayoutParams(barWidth, LinearLayout.LayoutParams.MATCH_PARENT);
        activity.localDiskDSeekbarProgress.setLayoutParams(layoutparam);

        // Colour is set on every run.
        activity.localDiskDSeekbarProgress.setBackgroundColor(activity.getResources().getColor(R.color.blue_600));
        // Removed after the first run, so the bar is sized only once.
        activity.localDiskDSeekbar.getViewTreeObserver().removeOnGlobalLayoutListener(this);
    }
}
