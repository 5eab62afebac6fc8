package app.desktop;

import android.view.View;

import com.jaldavia.computerfilemanager.ui.LauncherActivity;
import com.jaldavia.computerfilemanager.ui.WallpaperPreferences;

/**
 * The field named adapter holds the options listener, and its owner is the desktop adapter.
 */
class MediumIconListener implements View.OnClickListener {

    final OpenDesktopOptionsListener adapter;

    MediumIconListener(OpenDesktopOptionsListener adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        // DesktopAdapter reads this preference only in its constructor, so an existing adapter
        // keeps its old size.
        WallpaperPreferences.setDesktopIconSize(adapter.owner.context, 48);
        adapter.owner.dismissDialogs();

        ((LauncherActivity) adapter.owner.context).populateIcons();
    }

}
