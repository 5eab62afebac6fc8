/*
 * Top row of the arrange dialog: stores "top" under "desktop_arrange_icons", closes the adapter's
 * dialogs, then asks the launcher to rebuild its layout.
 */
package app.desktop;

import android.view.View;

import com.jaldavia.computerfilemanager.helpers.DesktopPrefs;
import com.jaldavia.computerfilemanager.ui.LauncherActivity;

class ArrangeTopListener implements View.OnClickListener {
    final OpenArrangeOptionsListener owner;

    ArrangeTopListener(OpenArrangeOptionsListener openArrangeOptionsListener) {
        this.owner = openArrangeOptionsListener;
    }

    @Override
    public void onClick(View v) {
        DesktopPrefs.putStringPref(this.owner.owner.context, "desktop_arrange_icons", "top");
        // The value is saved before the dialogs close, and the cast below needs the adapter's
        // context to be a LauncherActivity.
        this.owner.owner.dismissDialogs();
        ((LauncherActivity) this.owner.owner.context).rebuildLayout();
    }
}
