/*
 * Flips the stored hide_statusbar flag and sets the fragment's switch to match. An unset flag
 * reads as false, matching syncSwitches, so the first tap on a fresh install stores true and
 * checks the switch.
 */
package app.settings.ui;

import android.view.View;

import com.jaldavia.computerfilemanager.helpers.DesktopPrefs;

class HideStatusBarToggleListener implements View.OnClickListener {
    final DesktopPrefFragment fragment;

    HideStatusBarToggleListener(DesktopPrefFragment desktopPrefFragment) {
        this.fragment = desktopPrefFragment;
    }

    @Override
    public void onClick(View v) {
        if (DesktopPrefs.getBoolPref(this.fragment.getActivity(), "hide_statusbar", false)) {
            DesktopPrefs.putBoolPref(this.fragment.getActivity(), "hide_statusbar", false);
            this.fragment.hideStatusBarSwitch.setChecked(false);
            return;
        }
        DesktopPrefs.putBoolPref(this.fragment.getActivity(), "hide_statusbar", true);
        this.fragment.hideStatusBarSwitch.setChecked(true);
    }
}
