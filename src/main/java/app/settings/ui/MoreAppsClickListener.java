/*
 * Click handler for the about screen's more apps row. It passes the fragment's activity to
 * ExternalLinkHelper.openMoreApps.
 */
package app.settings.ui;

import android.view.View;

import com.jaldavia.computerfilemanager.helpers.ExternalLinkHelper;

class MoreAppsClickListener implements View.OnClickListener {
  final AboutSettingsFragment fragment;

  MoreAppsClickListener(AboutSettingsFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onClick(View v) {
    ExternalLinkHelper.openMoreApps(fragment.getActivity());
  }
}
