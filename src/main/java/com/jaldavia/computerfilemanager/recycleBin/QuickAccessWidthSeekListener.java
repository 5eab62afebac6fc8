/*
 * Applies user drags of the quick-access width seek bar: progress below 20 is raised to 20 and
 * shown as a percentage, and when it differs from the saved width it is saved and applied through
 * setQuickAccessWidth, using the value read back from storage. Programmatic progress changes are
 * ignored.
 */
package com.jaldavia.computerfilemanager.recycleBin;

import android.widget.SeekBar;

import com.jaldavia.computerfilemanager.helpers.UiUtils;
import com.jaldavia.computerfilemanager.thisPC.ThisPCUtils;

class QuickAccessWidthSeekListener implements SeekBar.OnSeekBarChangeListener {
    final RecycleBinActivity activity;

    QuickAccessWidthSeekListener(RecycleBinActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (fromUser) {
            // E.g. progress 5 shows "20 %", while progress 45 shows "45 %".
            int value = progress >= 20 ? progress : 20;
            activity.quickAccessWidthValueText.setText(String.valueOf(value) + " %");
            activity.quickAccessWidthValueText.setText(String.valueOf(value) + " %");
            if (value != ThisPCUtils.getPanelWidth(activity.activity)) {
                UiUtils.noOp("SelectedQAW % ", "width=" + value + "%");
                ThisPCUtils.setPanelWidth(activity.activity, value);
                activity.setQuickAccessWidth(ThisPCUtils.getPanelWidth(activity.activity));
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
