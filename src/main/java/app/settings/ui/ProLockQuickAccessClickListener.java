/*
 * Free-layout handler for the quick access row: instead of toggling the pref, it opens the premium
 * page through ExternalLinkHelper.
 */
package app.settings.ui;

import android.view.View;

import com.jaldavia.computerfilemanager.helpers.ExternalLinkHelper;

class ProLockQuickAccessClickListener implements View.OnClickListener {
  final FileManagerPrefFragment fragment;

  ProLockQuickAccessClickListener(FileManagerPrefFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onClick(View v) {
    ExternalLinkHelper.openPremiumPage(fragment.getActivity());
  }
}
