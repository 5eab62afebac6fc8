/*
 * Forwards a tap on the vibration switch to toggleVibration on the fragment, which stores the
 * flipped flag and updates the switch.
 */
package app.settings.ui;

import android.view.View;

class VibrationToggleListener implements View.OnClickListener {

    final DesktopPrefFragment fragment;

    VibrationToggleListener(DesktopPrefFragment desktopPrefFragment) {
        this.fragment = desktopPrefFragment;
    }

    @Override
    public void onClick(View v) {
        this.fragment.toggleVibration();
    }

}
