package app.desktop;

import android.view.View;

import com.jaldavia.computerfilemanager.ui.LauncherActivity;
import com.jaldavia.computerfilemanager.ui.WallpaperPreferences;

/**
 * Flips the auto-arrange preference on each click, so two clicks restore the first state.
 */
class ToggleAutoArrangeListener implements View.OnClickListener {

    final OpenDesktopOptionsListener adapter;

    ToggleAutoArrangeListener(OpenDesktopOptionsListener adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        if (WallpaperPreferences.isAutoArrangeDesktopIcons(adapter.owner.context)) {
            WallpaperPreferences.setAutoArrangeDesktopIcons(adapter.owner.context, false);
        } else {
            WallpaperPreferences.setAutoArrangeDesktopIcons(adapter.owner.context, true);
        }
        // Dialogs are closed before populateIcons, which is called in both cases, so no open menu
        // survives the refresh.
        adapter.owner.dismissDialogs();

        ((LauncherActivity) adapter.owner.context).populateIcons();
    }

}
