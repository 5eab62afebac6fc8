/*
 * Records a new landscape column count on the fragment and redraws the dialog preview using the
 * current landscape rows as span count. For example, 7 rows with a change to 6 columns draws span
 * 7 with 42 cells.
 */
package app.settings.ui;

import android.app.Dialog;

import com.shawnlin.numberpicker.NumberPicker;

class LandscapeColumnsListener implements NumberPicker.OnValueChangeListener {

    final DesktopPrefFragment fragment;
    final Dialog dialog;

    LandscapeColumnsListener(DesktopPrefFragment desktopPrefFragment, Dialog dialog) {
        this.fragment = desktopPrefFragment;
        this.dialog = dialog;
    }

    @Override
    public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
        this.fragment.landscapeColumns = newVal;
        this.fragment.renderSimulatedGrid(this.dialog, this.fragment.landscapeRows, this.fragment.landscapeRows * this.fragment.landscapeColumns);
    }
}
