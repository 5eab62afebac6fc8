package app.desktop;

import android.view.View;

import com.jaldavia.computerfilemanager.ui.LauncherActivity;
import com.jaldavia.computerfilemanager.ui.WallpaperPreferences;

/**
 * The field named adapter holds the options listener, and its owner is the desktop adapter.
 */
class SmallIconListener implements View.OnClickListener {

    final OpenDesktopOptionsListener adapter;

    SmallIconListener(OpenDesktopOptionsListener adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        // 32 equals DesktopAdapter's default iconSize. The preference is read only when a
        // DesktopAdapter is constructed.
        WallpaperPreferences.setDesktopIconSize(adapter.owner.context, 32);
        adapter.owner.dismissDialogs();

        ((LauncherActivity) adapter.owner.context).populateIcons();
    }

}
