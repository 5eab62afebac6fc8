/*
 * Free-layout handler for the hidden files row: instead of toggling the pref, it opens the premium
 * page through ExternalLinkHelper.
 */
package app.settings.ui;

import android.view.View;

import com.jaldavia.computerfilemanager.helpers.ExternalLinkHelper;

class ProLockHiddenFilesClickListener implements View.OnClickListener {
  final FileManagerPrefFragment fragment;

  ProLockHiddenFilesClickListener(FileManagerPrefFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onClick(View v) {
    ExternalLinkHelper.openPremiumPage(fragment.getActivity());
  }
}
