/*
 * Free-layout handler for the quick access expanded row. It changes no pref and opens the premium
 * page through ExternalLinkHelper.
 */
package app.settings.ui;

import android.view.View;

import com.jaldavia.computerfilemanager.helpers.ExternalLinkHelper;

class ProLockQuickAccessExpandedClickListener implements View.OnClickListener {
  final FileManagerPrefFragment fragment;

  ProLockQuickAccessExpandedClickListener(FileManagerPrefFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onClick(View v) {
    ExternalLinkHelper.openPremiumPage(fragment.getActivity());
  }
}
