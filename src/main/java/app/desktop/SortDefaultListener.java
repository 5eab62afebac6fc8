/*
 * Default row of the sort dialog: stores "default" as the sort type, closes the adapter's dialogs
 * and asks the launcher to rebuild its layout; the stored name order is untouched.
 */
package app.desktop;

import android.view.View;

import com.jaldavia.computerfilemanager.helpers.DesktopPrefs;
import com.jaldavia.computerfilemanager.ui.LauncherActivity;

class SortDefaultListener implements View.OnClickListener {
    final OpenSortOptionsListener owner;

    SortDefaultListener(OpenSortOptionsListener openSortOptionsListener) {
        this.owner = openSortOptionsListener;
    }

    @Override
    public void onClick(View v) {
        DesktopPrefs.putStringPref(this.owner.owner.context, "desktop_sort_icons", "default");
        this.owner.owner.dismissDialogs();
        ((LauncherActivity) this.owner.owner.context).rebuildLayout();
    }
}
