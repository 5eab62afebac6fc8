/*
 * Default row of the arrange dialog: writes "default" under "desktop_arrange_icons", closes the
 * adapter's dialogs, then has the launcher rebuild its layout.
 */
package app.desktop;

import android.view.View;

import com.jaldavia.computerfilemanager.helpers.DesktopPrefs;
import com.jaldavia.computerfilemanager.ui.LauncherActivity;

class ArrangeDefaultListener implements View.OnClickListener {
    final OpenArrangeOptionsListener owner;

    ArrangeDefaultListener(OpenArrangeOptionsListener openArrangeOptionsListener) {
        this.owner = openArrangeOptionsListener;
    }

    @Override
    public void onClick(View v) {
        DesktopPrefs.putStringPref(this.owner.owner.context, "desktop_arrange_icons", "default");
        // The dialogs close before the rebuild, and the rebuild casts the adapter's context to
        // LauncherActivity.
        this.owner.owner.dismissDialogs();
        ((LauncherActivity) this.owner.owner.context).rebuildLayout();
    }
}
