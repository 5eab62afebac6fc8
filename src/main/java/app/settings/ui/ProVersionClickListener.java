/*
 * Click handler for the about screen's pro version row. It opens the premium page through
 * ExternalLinkHelper with the fragment's activity.
 */
package app.settings.ui;

import android.view.View;

import com.jaldavia.computerfilemanager.helpers.ExternalLinkHelper;

class ProVersionClickListener implements View.OnClickListener {
  final AboutSettingsFragment fragment;

  ProVersionClickListener(AboutSettingsFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onClick(View v) {
    ExternalLinkHelper.openPremiumPage(fragment.getActivity());
  }
}
