/*
 * Date row of the sort dialog: stores "installeddate" as the sort type, closes the adapter's
 * dialogs and has the launcher rebuild its layout. The stored name order is left as it was.
 */
package app.desktop;

import android.view.View;

import com.jaldavia.computerfilemanager.helpers.DesktopPrefs;
import com.jaldavia.computerfilemanager.ui.LauncherActivity;

class SortByDateListener implements View.OnClickListener {
    final OpenSortOptionsListener owner;

    SortByDateListener(OpenSortOptionsListener openSortOptionsListener) {
        this.owner = openSortOptionsListener;
    }

    @Override
    public void onClick(View v) {
        DesktopPrefs.putStringPref(this.owner.owner.context, "desktop_sort_icons", "installeddate");
        this.owner.owner.dismissDialogs();
        ((LauncherActivity) this.owner.owner.context).rebuildLayout();
    }
}
