/*
 * Lets the user set the quick access panel width as a percentage. User drags are clamped to at
 * least 20, shown in the label, saved through ThisPCUtils when changed, and applied to the
 * activity.
 */
package com.jaldavia.computerfilemanager.thisPC;

import android.widget.SeekBar;

import com.jaldavia.computerfilemanager.helpers.UiUtils;

class WidthSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    final ThisPCActivity activity;

    WidthSeekBarListener(ThisPCActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Calls made through setProgress in code, such as from ShowQuickAccessHelperListener,
        // arrive with fromUser false and are ignored.
        if (fromUser) {
            // Values below 20 become 20, so a drag to 12 shows and saves "20 %".
            if (progress < 20) {
                progress = 20;
            }
            activity.quickAccessWidthTextView.setText(String.valueOf(progress) +" %");
            activity.quickAccessWidthTextView.setText(String.valueOf(progress) +" %");
            // Nothing is stored when the value equals the saved width. After saving, the width
            // applied to the activity is read back from storage.
            if (progress != ThisPCUtils.getPanelWidth(activity.activityContext)) {
                UiUtils.noOp("Selected QAW % ", "width=" + progress + "%");
                ThisPCUtils.setPanelWidth(activity.activityContext, progress);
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
