/*
 * On the first global layout after it is registered, reads the used and total space of the given
 * file and turns them into a whole percentage. It then sets the C progress view to that share of
 * localDiskCSeekbar's width, colours it blue_600 and unregisters itself.
 */
package com.jaldavia.computerfilemanager.thisPC;

import android.view.ViewTreeObserver;
import android.widget.LinearLayout;

import com.jaldavia.computerfilemanager.R;
import com.jaldavia.computerfilemanager.helpers.StorageUtils;

import java.io.File;

/**
 * Sizes the C drive usage bar. It runs on global layout because the seekbar's width is zero until
 * it is laid out.
 */
class LocalDiskCUsageBarLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final ThisPCActivity activity;
    final File file;

    LocalDiskCUsageBarLayoutListener(final ThisPCActivity activity, final File file) {
        this.activity = activity;
        this.file = file;
    }

    @Override
    public void onGlobalLayout() {
        // Calculate percent of space used
        double used = StorageUtils.getUsedSpace(this.file);
        // Both values come from the same file, so the ratio is used space over total space on its
        // volume.
        double total = StorageUtils.getTotalSpace(this.file);
        // Example: 30 of 64 units used gives 46.875; the cast below truncates it to 46, and a
        // 720px bar then gets 720*46/100 = 331px, the division also truncating.
        double storagePercentage = (used / total) * 100;

        // Calculate percent of seekbar to be used for marking the progress
        int barWidth = this.activity.localDiskCSeekbar.getWidth() * (int) storagePercentage / 100;

        // Set progress left and right parameters
        LinearLayout.LayoutParams layoutparam = new LinearLayout.LayoutParams(barWidth, LinearLayout.LayoutParams.MATCH_PARENT);
        // Only the width follows usage; MATCH_PARENT keeps the progress view as tall as its row.
        this.activity.localDiskCSeekbarProgress.setLayoutParams(layoutparam);

        // Set progress color
        this.activity.localDiskCSeekbarProgress.setBackgroundColor(this.activity.getResources().getColor(R.color.blue_600));

        // Finally remove the listener to avoid repeated calls to this method
        this.activity.localDiskCSeekbar.getViewTreeObserver().removeOnGlobalLayoutListener(this);
    }
}
