package com.jaldavia.computerfilemanager.thisPC;

import android.widget.SeekBar;

import com.jaldavia.computerfilemanager.helpers.UiUtils;

class WidthSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    final ThisPCActivity activity;

    WidthSeekBarListener(ThisPCActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
        // Only user drags are handled; progress set in code, such as when the helper is shown, is
        // ignored.
        if (b) {
            // The width never goes below 20 percent, even when the bar is dragged lower.
            if (i < 20) {
                i = 20;
            }
            int sizeLength = i;
            activity.quickAccessWidthTextView.setText(String.valueOf(sizeLength) +" %");
            activity.quickAccessWidthTextView.setText(String.valueOf(sizeLength) +" %");
            // The value is saved and applied only when it differs from the stored width, so
            // repeated callbacks at the same value write nothing.
            if (sizeLength != ThisPCUtils.getPanelWidth(activity.activityContext)) {
                UiUtils.noOp("Selected QAW % ", "width=" + sizeLength + "%");
                ThisPCUtils.setPanelWidth(activity.activityContext, sizeLength);
                activity.setQuickAccessWidth(ThisPCUtils.getPanelWidth(activity.activityContext));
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
