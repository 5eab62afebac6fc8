/*
 * Works out the used share of the given file's storage and, once localDiskESeekbar has been laid
 * out, sizes the E progress view to that share of the bar's width in blue_600, then stops
 * listening.
 */
package com.jaldavia.computerfilemanager.thisPC;

import android.view.ViewTreeObserver;
import android.widget.LinearLayout;

import com.jaldavia.computerfilemanager.R;
import com.jaldavia.computerfilemanager.helpers.StorageUtils;

import java.io.File;

/**
 * Sizes the E drive usage bar once the seekbar has a measured width.
 */
class LocalDiskEUsageBarLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final ThisPCActivity activity;
    final File file;

    LocalDiskEUsageBarLayoutListener(final ThisPCActivity activity, final File file) {
        this.activity = activity;
        this.file = file;
    }

    @Override
    public void onGlobalLayout() {
        double used = StorageUtils.getUsedSpace(this.file);
        double total = StorageUtils.getTotalSpace(this.file);
        // Example: 12.24 of 60 units used gives 20.4, which the cast below truncates to 20.
        double storagePercentage = (used/total) * 100;

        // Example: a 500px bar at 20.4% used gives 20, then 500*20/100 = 100px.
        int barWidth = (this.activity.localDiskESeekbar.getWidth() * (int) storagePercentage) / 100;

        // The width is a pixel count derived from usage; MATCH_PARENT keeps the height equal to
        // the row.
        LinearLayout.LayoutParams layoutparam = new LinearLayout.LayoutParams(barWidth, LinearLayout.LayoutParams.MATCH_PARENT);
        this.activity.localDiskESeekbarProgress.setLayoutParams(layoutparam);

        // Uses the same blue_600 as the C and D bars.
        this.activity.localDiskESeekbarProgress.setBackgroundColor(this.activity.getResources().getColor(R.color.blue_600));
        // Removed so later layouts do not resize the bar again.
        this.activity.localDiskESeekbar.getViewTreeObserver().removeOnGlobalLayoutListener(this);
    }
}
