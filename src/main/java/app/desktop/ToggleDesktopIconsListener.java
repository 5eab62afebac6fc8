package app.desktop;

import android.view.View;

import com.jaldavia.computerfilemanager.ui.LauncherActivity;
import com.jaldavia.computerfilemanager.ui.WallpaperPreferences;

/**
 * Flips whether desktop icons are visible. onBindViewHolder reads this to mark icons and names
 * INVISIBLE.
 */
class ToggleDesktopIconsListener implements View.OnClickListener {

    final OpenDesktopOptionsListener adapter;

    ToggleDesktopIconsListener(OpenDesktopOptionsListener adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        if (WallpaperPreferences.isDesktopIconsVisible(adapter.owner.context)) {
            // Dialogs are dismissed in both branches before the preference is written.
            // populateIcons then runs for either state.
            adapter.owner.dismissDialogs();
            WallpaperPreferences.setDesktopIconsVisible(adapter.owner.context, false);
        } else {
            adapter.owner.dismissDialogs();
            WallpaperPreferences.setDesktopIconsVisible(adapter.owner.context, true);
        }
        ((LauncherActivity) adapter.owner.context).populateIcons();

    }

}
