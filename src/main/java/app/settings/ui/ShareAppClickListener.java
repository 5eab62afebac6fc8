/*
 * Click handler for the about screen's share row. It passes the fragment's activity to
 * ExternalLinkHelper.shareApp.
 */
package app.settings.ui;

import android.view.View;

import com.jaldavia.computerfilemanager.helpers.ExternalLinkHelper;

class ShareAppClickListener implements View.OnClickListener {
  final AboutSettingsFragment fragment;

  ShareAppClickListener(AboutSettingsFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onClick(View v) {
    ExternalLinkHelper.shareApp(fragment.getActivity());
  }
}
