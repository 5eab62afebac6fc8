/*
 * Name row of the sort dialog: choosing name again flips the stored name order and its arrow,
 * while choosing it from another sort type keeps the stored order. In every case it then stores
 * name as the sort type, closes the dialogs and rebuilds the launcher layout.
 */
package app.desktop;

import android.view.View;
import android.widget.TextView;

import com.jaldavia.computerfilemanager.R;
import com.jaldavia.computerfilemanager.helpers.DesktopPrefs;
import com.jaldavia.computerfilemanager.ui.LauncherActivity;

class SortByNameListener implements View.OnClickListener {
    final OpenSortOptionsListener owner;

    SortByNameListener(OpenSortOptionsListener openSortOptionsListener) {
        this.owner = openSortOptionsListener;
    }

    @Override
    public void onClick(View v) {
        // Both values are read before anything is written, so the check below sees the sort type
        // as it was when clicked.
        String sortType = DesktopPrefs.getStringPref(this.owner.owner.context,
                "desktop_sort_icons", "default");
        String sortOrder = DesktopPrefs.getStringPref(this.owner.owner.context,
                "desktop_sort_icons_order", "nameaz");
        // Example: type "name" with order "nameaz" shows an upward arrow and stores "nameza"; from
        // type "default" nothing flips and the order stays.
        if (sortType.equals("name")) {
            if (sortOrder.equals("nameaz")) {
                ((TextView) this.owner.owner.sortDialog.findViewById(R.id.name)).setCompoundDrawablesWithIntrinsicBounds(null, null, this.owner.owner.context.getResources().getDrawable(R.drawable.ic_arrow_upward_white_18dp), null);
                DesktopPrefs.putStringPref(this.owner.owner.context,
                        "desktop_sort_icons_order", "nameza");
            } else if (sortOrder.equals("nameza")) {
                ((TextView) this.owner.owner.sortDialog.findViewById(R.id.name)).setCompoundDrawablesWithIntrinsicBounds(null, null, this.owner.owner.context.getResources().getDrawable(R.drawable.ic_arrow_downward_white_18dp), null);
                DesktopPrefs.putStringPref(this.owner.owner.context,
                        "desktop_sort_icons_order", "nameaz");
            }
        }
        // Written after the check above so that the first switch to name never flips the order.
        DesktopPrefs.putStringPref(this.owner.owner.context,
                "desktop_sort_icons", "name");
        this.owner.owner.dismissDialogs();
        ((LauncherActivity) this.owner.owner.context).rebuildLayout();
    }
}
