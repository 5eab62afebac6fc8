/*
 * Stores a new portrait row count in the fragment and redraws the preview, which uses rows as span
 * count. For example, 6 rows by 7 columns draws 42 cells in span 6.
 */
package app.settings.ui;

import android.app.Dialog;

import com.shawnlin.numberpicker.NumberPicker;

class PortraitRowsListener implements NumberPicker.OnValueChangeListener {

    final DesktopPrefFragment fragment;
    final Dialog dialog;

    PortraitRowsListener(DesktopPrefFragment desktopPrefFragment, Dialog dialog) {
        this.fragment = desktopPrefFragment;
        this.dialog = dialog;
    }

    @Override
    public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
        this.fragment.portraitRows = newVal;
        this.fragment.renderSimulatedGrid(this.dialog, this.fragment.portraitRows, this.fragment.portraitRows * this.fragment.portraitColumns);
    }
}
