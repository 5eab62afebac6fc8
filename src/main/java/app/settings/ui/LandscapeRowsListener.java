/*
 * Records a new landscape row count on the fragment and redraws the preview, with rows as span
 * count and rows times landscape columns as cell count. With 5 columns, moving to 8 rows gives
 * span 8 and 40 cells.
 */
package app.settings.ui;

import android.app.Dialog;

import com.shawnlin.numberpicker.NumberPicker;

class LandscapeRowsListener implements NumberPicker.OnValueChangeListener {

    final DesktopPrefFragment desktopPrefFragment;
    final Dialog dialog;

    LandscapeRowsListener(DesktopPrefFragment desktopPrefFragment, Dialog dialog) {
        this.desktopPrefFragment = desktopPrefFragment;
        this.dialog = dialog;
    }

    @Override
    public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
        this.desktopPrefFragment.landscapeRows = newVal;
        this.desktopPrefFragment.renderSimulatedGrid(this.dialog, this.desktopPrefFragment.landscapeRows, this.desktopPrefFragment.landscapeRows * this.desktopPrefFragment.landscapeColumns);
    }
}
