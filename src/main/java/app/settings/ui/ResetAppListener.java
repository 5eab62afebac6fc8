/*
 * Clears this app's stored data when the reset row is tapped, then shows a toast and starts
 * LauncherActivity. From KitKat on it uses ActivityManager.clearApplicationUserData. Older
 * releases run the package manager's clear command on the app's own package.
 */
package app.settings.ui;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.view.View;
import android.widget.Toast;

import com.jaldavia.computerfilemanager.ui.LauncherActivity;

import java.io.IOException;

class ResetAppListener implements View.OnClickListener {

    final MoreSettingsFragment fragment;

    ResetAppListener(MoreSettingsFragment moreSettingsFragment) {
        this.fragment = moreSettingsFragment;
    }

    @Override
    public void onClick(View v) {
        if (Build.VERSION_CODES.KITKAT <= Build.VERSION.SDK_INT) {
            ((ActivityManager) this.fragment.getActivity().getSystemService(Context.ACTIVITY_SERVICE)).clearApplicationUserData();
            Toast.makeText(this.fragment.getActivity(
            ), "Desktop File Manager reset successful.", Toast.LENGTH_SHORT).show();
            fragment.startActivity(new Intent(fragment.getActivity(), LauncherActivity.class));
        } else {
            // clearApplicationUserData() is unavailable here, so fall back to the package manager command
            try {
                // Success is reported as soon as the process starts: the returned Process is not
                // waited on and its exit status is not read. Only a failure to launch the command
                // reaches the catch block.
                Runtime.getRuntime().exec("pm clear " + this.fragment.getActivity().getPackageName());
                Toast.makeText(this.fragment.getActivity(), "Desktop File Manager reset successful.", Toast.LENGTH_SHORT).show();
                fragment.startActivity(new Intent(fragment.getActivity(), LauncherActivity.class));
            } catch (IOException e) {
                e.printStackTrace();
                Toast.makeText(this.fragment.getActivity(), "Error in resetting Desktop File Manager. Please reset Desktop File Manager manually from your device settings.", Toast.LENGTH_LONG).show();
            }
        }
    }

}
