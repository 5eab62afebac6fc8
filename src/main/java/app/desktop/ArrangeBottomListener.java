/*
 * Bottom row of the arrange dialog: stores "bottom" under "desktop_arrange_icons", closes the
 * adapter's dialogs, then asks the launcher to rebuild its layout.
 */
package app.desktop;

import android.view.View;

import com.jaldavia.computerfilemanager.helpers.DesktopPrefs;
import com.jaldavia.computerfilemanager.ui.LauncherActivity;

class ArrangeBottomListener implements View.OnClickListener {
    final OpenArrangeOptionsListener owner;

    ArrangeBottomListener(OpenArrangeOptionsListener openArrangeOptionsListener) {
        this.owner = openArrangeOptionsListener;
    }

    @Override
    public void onClick(View v) {
        DesktopPrefs.putStringPref(this.owner.owner.context, "desktop_arrange_icons", "bottom");
        // The rebuild casts the adapter's context to LauncherActivity, so that context must be the
        // launcher activity itself.
        this.owner.owner.dismissDialogs();
        ((LauncherActivity) this.owner.owner.context).rebuildLayout();
    }
}
