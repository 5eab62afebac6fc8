/*
 * Opens the desktop sort dialog. It builds a new dialog into the adapter's sortDialog field,
 * highlights the stored "desktop_sort_icons" choice in the accent colour, and, when that choice is
 * name, adds an arrow for the stored name order. The three rows get listeners holding this object;
 * SortByNameListener later redraws the arrow through the same sortDialog field before the dialogs
 * close.
 */
package app.desktop;

import android.app.Dialog;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.jaldavia.computerfilemanager.R;
import com.jaldavia.computerfilemanager.helpers.DesktopPrefs;

class OpenSortOptionsListener implements View.OnClickListener {
    final DesktopAdapter owner;

    OpenSortOptionsListener(DesktopAdapter desktopAdapter) {
        this.owner = desktopAdapter;
    }

    @Override
    public void onClick(View v) {
        // Stored in the adapter's sortDialog field; SortByNameListener reads its name row through
        // this field.
        this.owner.sortDialog = new Dialog(this.owner.context);
        // Set before the lookups so the three rows exist.
        this.owner.sortDialog.setContentView(R.layout.sort_desktop_options);
        int i;
        // Reads "default" when nothing is stored, so the default row is highlighted.
        String str = DesktopPrefs.getStringPref(this.owner.context, "desktop_sort_icons", "default");
        // Map the stored sort type to an index; -1 for unknown values.
        switch (str) {
            case "installeddate":
                i = 2;
                break;
            case "name":
                i = 1;
                break;
            case "default":
                i = 0;
                break;
            default:
                i = -1;
                break;
        }
        // Example: "installeddate" gives 2 and highlights installedDate; any unknown string gives
        // -1 and no row colour changes.
        switch (i) {
            case 0:
                ((TextView) this.owner.sortDialog.findViewById(R.id.defaultSort)).setTextColor(this.owner.context.getResources().getColor(R.color.colorAccent));
                ((TextView) this.owner.sortDialog.findViewById(R.id.name)).setTextColor(this.owner.context.getResources().getColor(R.color.white));
                ((TextView) this.owner.sortDialog.findViewById(R.id.installedDate)).setTextColor(this.owner.context.getResources().getColor(R.color.white));
                break;
            case 1:
                ((TextView) this.owner.sortDialog.findViewById(R.id.defaultSort)).setTextColor(this.owner.context.getResources().getColor(R.color.white));
                ((TextView) this.owner.sortDialog.findViewById(R.id.name)).setTextColor(this.owner.context.getResources().getColor(R.color.colorAccent));
                ((TextView) this.owner.sortDialog.findViewById(R.id.installedDate)).setTextColor(this.owner.context.getResources().getColor(R.color.white));
                break;
            case 2:
                ((TextView) this.owner.sortDialog.findViewById(R.id.defaultSort)).setTextColor(this.owner.context.getResources().getColor(R.color.white));
                ((TextView) this.owner.sortDialog.findViewById(R.id.name)).setTextColor(this.owner.context.getResources().getColor(R.color.white));
                ((TextView) this.owner.sortDialog.findViewById(R.id.installedDate)).setTextColor(this.owner.context.getResources().getColor(R.color.colorAccent));
                break;
        }
        // The order defaults to "nameaz" and is read even when sorting is not by name; it only
        // matters below if the type is name.
        String sortOrder = DesktopPrefs.getStringPref(this.owner.context, "desktop_sort_icons_order", "nameaz");
        // Arrow only for name sort; for default or date the name row keeps the layout's drawables.
        if (str.equals("name")) {
            // The drawable goes in the end slot: "nameza" shows an upward arrow, "nameaz" a
            // downward one, and any other order string shows none.
            if (sortOrder.equals("nameza")) {
                ((TextView) this.owner.sortDialog.findViewById(R.id.name)).setCompoundDrawablesWithIntrinsicBounds(null, null, this.owner.context.getResources().getDrawable(R.drawable.ic_arrow_upward_white_18dp), null);
            } else if (sortOrder.equals("nameaz")) {
                ((TextView) this.owner.sortDialog.findViewById(R.id.name)).setCompoundDrawablesWithIntrinsicBounds(null, null, this.owner.context.getResources().getDrawable(R.drawable.ic_arrow_downward_white_18dp), null);
            }
        }
        // Each of these listeners writes its own sort type back under "desktop_sort_icons".
        this.owner.sortDialog.findViewById(R.id.defaultSort).setOnClickListener(new SortDefaultListener(this));
        this.owner.sortDialog.findViewById(R.id.name).setOnClickListener(new SortByNameListener(this));
        this.owner.sortDialog.findViewById(R.id.installedDate).setOnClickListener(new SortByDateListener(this));
        // Shown via the adapter's showDialog, then centred.
        this.owner.showDialog(this.owner.sortDialog);
        this.owner.sortDialog.getWindow().setGravity(Gravity.CENTER);
    }
}
