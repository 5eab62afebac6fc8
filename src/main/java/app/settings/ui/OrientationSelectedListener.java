/*
 * Switches the grid dialog between its portrait and landscape picker pairs when the spinner
 * selection changes. Positions follow DesktopPrefFragment.orientationOptions: 0 is portrait, 1 is
 * landscape, and any other position changes nothing. The chosen pair is shown and the other
 * hidden. The preview and pickers are then redrawn from the fragment's working fields, so edits
 * made before switching are still there when switching back.
 */
package app.settings.ui;

import android.app.Dialog;
import android.view.View;
import android.widget.AdapterView;

import com.shawnlin.numberpicker.NumberPicker;

class OrientationSelectedListener implements AdapterView.OnItemSelectedListener {

    final DesktopPrefFragment fragment;
    final NumberPicker landscapeRows, landscapeColumns, portraitRows, portraitColumns;
    final Dialog dialog;

    OrientationSelectedListener(DesktopPrefFragment desktopPrefFragment, NumberPicker landscapeRows, NumberPicker landscapeColumns, NumberPicker portraitRows, NumberPicker portraitColumns, Dialog dialog) {
        this.fragment = desktopPrefFragment;
        this.landscapeRows = landscapeRows;
        this.landscapeColumns = landscapeColumns;
        this.portraitRows = portraitRows;
        this.portraitColumns = portraitColumns;
        this.dialog = dialog;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        switch (position) {
            case 0:
                this.landscapeRows.setVisibility(View.GONE);
                this.landscapeColumns.setVisibility(View.GONE);
                this.portraitRows.setVisibility(View.VISIBLE);
                this.portraitColumns.setVisibility(View.VISIBLE);
                // The preview is drawn from the fragment fields before the pickers are reset to
                // those same fields, so both show the last values chosen for this orientation. For
                // example, 5 rows and 7 columns give span 5 and 35 cells.
                this.fragment.renderSimulatedGrid(this.dialog, this.fragment.portraitRows, this.fragment.portraitRows * this.fragment.portraitColumns);
                this.portraitColumns.setValue(this.fragment.portraitColumns);
                this.portraitRows.setValue(this.fragment.portraitRows);
                return;
            case 1:
                this.portraitRows.setVisibility(View.GONE);
                this.portraitColumns.setVisibility(View.GONE);
                this.landscapeRows.setVisibility(View.VISIBLE);
                this.landscapeColumns.setVisibility(View.VISIBLE);
                this.fragment.renderSimulatedGrid(this.dialog, this.fragment.landscapeRows, this.fragment.landscapeRows * this.fragment.landscapeColumns);
                this.landscapeColumns.setValue(this.fragment.landscapeColumns);
                this.landscapeRows.setValue(this.fragment.landscapeRows);
                return;
            default:
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }
}
