/*
 * Flips the auto-arrange preference for desktop icons from the desktop options menu, closes the
 * adapter's dialogs, then has the LauncherActivity repopulate its icons. The context must be a
 * LauncherActivity for that cast.
 */
package app.desktop;

import android.view.View;

import com.jaldavia.computerfilemanager.ui.LauncherActivity;
import com.jaldavia.computerfilemanager.ui.WallpaperPreferences;

/**
 * Flips the auto-arrange preference on each click, so two clicks restore the first state.
 */
class ToggleAutoArrangeListener implements View.OnClickListener {

    /**
     * The desktop options listener; its owner is the adapter that holds the context and the open
     * dialogs.
     */
    final OpenDesktopOptionsListener owner;

    ToggleAutoArrangeListener(OpenDesktopOptionsListener owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        // The stored value is read at click time, not cached, so the value written is always its
        // negation.
        if (WallpaperPreferences.isAutoArrangeDesktopIcons(owner.owner.context)) {
            WallpaperPreferences.setAutoArrangeDesktopIcons(owner.owner.context, false);
        } else {
            WallpaperPreferences.setAutoArrangeDesktopIcons(owner.owner.context, true);
        }
        // Dialogs are closed before populateIcons, which is called in both cases, so no open menu
        // survives the refresh.
        owner.owner.dismissDialogs();

        ((LauncherActivity) owner.owner.context).populateIcons();
    }

}
