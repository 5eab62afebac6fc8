/*
 * Click handler for the about screen's rate row. It passes the fragment's activity to
 * ExternalLinkHelper.openRateUs.
 */
package app.settings.ui;

import android.view.View;

import com.jaldavia.computerfilemanager.helpers.ExternalLinkHelper;

class RateAppClickListener implements View.OnClickListener {
  final AboutSettingsFragment fragment;

  RateAppClickListener(AboutSettingsFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onClick(View v) {
    ExternalLinkHelper.openRateUs(fragment.getActivity());
  }
}
