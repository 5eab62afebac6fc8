/*
 * Stores a new portrait column count in the fragment and redraws the preview using the current
 * portrait rows as span count. For example, 5 rows with 8 columns draws 40 cells in span 5.
 */
package app.settings.ui;

import android.app.Dialog;

import com.shawnlin.numberpicker.NumberPicker;

class PortraitColumnsListener implements NumberPicker.OnValueChangeListener {

    final DesktopPrefFragment fragment;
    final Dialog dialog;

    PortraitColumnsListener(DesktopPrefFragment desktopPrefFragment, Dialog dialog) {
        this.fragment = desktopPrefFragment;
        this.dialog = dialog;
    }

    @Override
    public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
        this.fragment.portraitColumns = newVal;
        this.fragment.renderSimulatedGrid(this.dialog, this.fragment.portraitRows, this.fragment.portraitRows * this.fragment.portraitColumns);
    }

}
