/*
 * Flips the stored hide_navigationBar flag and sets the fragment's switch to the value written. An
 * unset flag reads as true, matching syncSwitches, so the first tap on a fresh install stores
 * false and unchecks the switch.
 */
package app.settings.ui;

import android.view.View;

import com.jaldavia.computerfilemanager.helpers.DesktopPrefs;

class HideNavBarToggleListener implements View.OnClickListener {
    final DesktopPrefFragment fragment;

    HideNavBarToggleListener(DesktopPrefFragment desktopPrefFragment) {
        this.fragment = desktopPrefFragment;
    }

    @Override
    public void onClick(View v) {
        if (DesktopPrefs.getBoolPref(this.fragment.getActivity(), "hide_navigationBar", true)) {
            DesktopPrefs.putBoolPref(this.fragment.getActivity(), "hide_navigationBar", false);
            this.fragment.hideNavBarSwitch.setChecked(false);
            return;
        }
        DesktopPrefs.putBoolPref(this.fragment.getActivity(), "hide_navigationBar", true);
        this.fragment.hideNavBarSwitch.setChecked(true);
    }
}
