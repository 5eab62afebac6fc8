/*
 * Right row of the arrange dialog: closes the adapter's dialogs first, then stores "right" under
 * "desktop_arrange_icons" and asks the launcher to rebuild.
 */
package app.desktop;

import android.view.View;

import com.jaldavia.computerfilemanager.helpers.DesktopPrefs;
import com.jaldavia.computerfilemanager.ui.LauncherActivity;

class ArrangeRightListener implements View.OnClickListener {
    final OpenArrangeOptionsListener owner;

    ArrangeRightListener(OpenArrangeOptionsListener openArrangeOptionsListener) {
        this.owner = openArrangeOptionsListener;
    }

    @Override
    public void onClick(View v) {
        this.owner.owner.dismissDialogs();
        // Here the dialogs close before the value is saved, unlike the other arrange rows; the
        // rebuild still comes last.
        DesktopPrefs.putStringPref(this.owner.owner.context, "desktop_arrange_icons", "right");
        ((LauncherActivity) this.owner.owner.context).rebuildLayout();
    }
}
