/*
 * Toggles desktop dragging in WallpaperPreferences when its row is tapped and sets the fragment's
 * switch to the new value. It uses the same store as the final drag check in
 * DesktopPrefFragment.syncSwitches, so the switch and the stored value agree after each tap.
 */
package app.settings.ui;

import android.view.View;

import com.jaldavia.computerfilemanager.ui.WallpaperPreferences;

class DragDesktopToggleListener implements View.OnClickListener {

    final DesktopPrefFragment desktopPrefFragment;

    DragDesktopToggleListener(DesktopPrefFragment desktopPrefFragment) {
        this.desktopPrefFragment = desktopPrefFragment;
    }

    @Override
    public void onClick(View v) {
        if (WallpaperPreferences.isDraggingEnabled(this.desktopPrefFragment.getActivity())) {
            WallpaperPreferences.setDraggingEnabled(this.desktopPrefFragment.getActivity(), false);
            this.desktopPrefFragment.dragDesktopSwitch.setChecked(false);
            return;
        }
        WallpaperPreferences.setDraggingEnabled(this.desktopPrefFragment.getActivity(), true);
        this.desktopPrefFragment.dragDesktopSwitch.setChecked(true);
    }
}
