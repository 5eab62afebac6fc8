/*
 * Saves the grid chosen in the dialog from DesktopPrefFragment.showGridDialog when its done button
 * is tapped. It reads the four pickers directly rather than the fragment's row and column fields.
 * It writes portrait and landscape dimensions under separate keys, adds a derived total for each
 * orientation, and only then dismisses the dialog.
 */
package app.settings.ui;

import android.app.Dialog;
import android.view.View;
import android.widget.Toast;

import com.shawnlin.numberpicker.NumberPicker;
import com.jaldavia.computerfilemanager.helpers.DesktopPrefs;

class ApplyGridListener implements View.OnClickListener {

    final DesktopPrefFragment fragment;
    final NumberPicker portraitRows, landscapeRows, portraitColumns, landscapeColumns;
    final Dialog dialog;

    ApplyGridListener(DesktopPrefFragment desktopPrefFragment,
                      NumberPicker portraitRows, NumberPicker landscapeRows,
                      NumberPicker portraitColumns, NumberPicker landscapeColumns, Dialog dialog) {

        this.fragment = desktopPrefFragment;
        this.portraitRows = portraitRows;
        this.landscapeRows = landscapeRows;
        this.portraitColumns = portraitColumns;
        this.landscapeColumns = landscapeColumns;
        this.dialog = dialog;

    }

    @Override
    public void onClick(View view) {
        DesktopPrefs.putIntPref(this.fragment.getActivity(), "desktop_app_drawer_rows_count_portrait", this.portraitRows.getValue());
        DesktopPrefs.putIntPref(this.fragment.getActivity(), "desktop_app_drawer_rows_count_landscape", this.landscapeRows.getValue());
        DesktopPrefs.putIntPref(this.fragment.getActivity(), "desktop_app_drawer_columns_count_portrait", this.portraitColumns.getValue());
        DesktopPrefs.putIntPref(this.fragment.getActivity(), "desktop_app_drawer_columns_count_landscape", this.landscapeColumns.getValue());

        // Each total is rows times columns for the same orientation, so 7 landscape rows by 5
        // columns stores 35. Both totals are recomputed on every apply, so they match the
        // dimensions written just above.
        DesktopPrefs.putIntPref(this.fragment.getActivity(), "desktop_app_drawer_total_count_landscape", this.landscapeRows.getValue() * this.landscapeColumns.getValue());
        DesktopPrefs.putIntPref(this.fragment.getActivity(), "desktop_app_drawer_total_count_portrait", this.portraitRows.getValue() * this.portraitColumns.getValue());

        Toast.makeText(this.fragment.getActivity(), "App drawer grid changed.", Toast.LENGTH_SHORT).show();
        // Dismissing last means every preference write and the toast happen before the dialog
        // closes.
        this.dialog.dismiss();

    }
}
