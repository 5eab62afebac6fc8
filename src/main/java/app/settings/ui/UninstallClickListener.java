/*
 * Starts uninstalling this app from a settings row. If the app is an active device admin, it first
 * removes that admin status. It then starts an ACTION_UNINSTALL_PACKAGE intent for its own package
 * name.
 */
package app.settings.ui;

import android.app.admin.DevicePolicyManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.jaldavia.computerfilemanager.helpers.DeviceAdminHelper;
import com.jaldavia.computerfilemanager.helpers.MyAdmin;

class UninstallClickListener implements View.OnClickListener {
  final MoreSettingsFragment fragment;

  UninstallClickListener(MoreSettingsFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onClick(View v) {
    // Android will not uninstall a package that is an active device admin, so the admin role is
    // removed before the request.
    if (DeviceAdminHelper.isDeviceAdminActive(fragment.getActivity())) {
      ComponentName mAdminComponentName = new ComponentName(fragment.getActivity(), MyAdmin.class);

      DevicePolicyManager mDPM = (DevicePolicyManager) fragment.getActivity().getSystemService(
          Context.DEVICE_POLICY_SERVICE);

      // If getSystemService returns null, the removal is skipped and the uninstall intent is still
      // sent.
      if (mDPM != null) {
        mDPM.removeActiveAdmin(mAdminComponentName);
      }
    }

    Intent intent = new Intent(Intent.ACTION_UNINSTALL_PACKAGE);
    intent.setData(Uri.parse("package:" + fragment.getActivity().getPackageName()));
    intent.putExtra(Intent.EXTRA_RETURN_RESULT, true);
    fragment.startActivity(intent);
  }
}
