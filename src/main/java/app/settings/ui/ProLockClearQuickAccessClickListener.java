/*
 * Free-layout handler for the clear quick access row: instead of clearing anything, it opens the
 * premium page through ExternalLinkHelper.
 */
package app.settings.ui;

import android.view.View;

import com.jaldavia.computerfilemanager.helpers.ExternalLinkHelper;

class ProLockClearQuickAccessClickListener implements View.OnClickListener {
  final FileManagerPrefFragment fragment;

  ProLockClearQuickAccessClickListener(FileManagerPrefFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onClick(View v) {
    ExternalLinkHelper.openPremiumPage(fragment.getActivity());
  }
}
