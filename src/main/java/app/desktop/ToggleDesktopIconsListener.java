/*
 * Flips the icons-visible preference from the desktop options menu, then asks the LauncherActivity
 * to repopulate the icons so the new setting is read again on bind. The context must be a
 * LauncherActivity for that cast.
 */
package app.desktop;

import android.view.View;

import com.jaldavia.computerfilemanager.ui.LauncherActivity;
import com.jaldavia.computerfilemanager.ui.WallpaperPreferences;

/**
 * Flips whether desktop icons are visible. onBindViewHolder reads this to mark icons and names
 * INVISIBLE.
 */
class ToggleDesktopIconsListener implements View.OnClickListener {

    /**
     * Reached through owner.owner, the adapter that supplies the context and dismissDialogs.
     */
    final OpenDesktopOptionsListener owner;

    ToggleDesktopIconsListener(OpenDesktopOptionsListener owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        // The current value is read fresh on each click, so the two branches always write its
        // opposite.
        if (WallpaperPreferences.isDesktopIconsVisible(owner.owner.context)) {
            // Dialogs are dismissed in both branches before the preference is written.
            // populateIcons then runs for either state.
            owner.owner.dismissDialogs();
            WallpaperPreferences.setDesktopIconsVisible(owner.owner.context, false);
        } else {
            owner.owner.dismissDialogs();
            WallpaperPreferences.setDesktopIconsVisible(owner.owner.context, true);
        }
        ((LauncherActivity) owner.owner.context).populateIcons();

    }

}
