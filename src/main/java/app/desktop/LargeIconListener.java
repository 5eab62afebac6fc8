/*
 * Stores 56 as the desktop icon size through the adapter reached via the options listener, closes
 * every dialog and has the launcher rebuild its icons so the new size is read.
 */
package app.desktop;

import android.view.View;

import com.jaldavia.computerfilemanager.ui.LauncherActivity;
import com.jaldavia.computerfilemanager.ui.WallpaperPreferences;

class LargeIconListener implements View.OnClickListener {

    final OpenDesktopOptionsListener owner;

    LargeIconListener(OpenDesktopOptionsListener owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        WallpaperPreferences.setDesktopIconSize(owner.owner.context, 56);
        owner.owner.dismissDialogs();

        ((LauncherActivity) owner.owner.context).populateIcons();
    }

}
