/*
 * Free-layout handler for the click sound row. It changes no pref and opens the premium page
 * through ExternalLinkHelper.
 */
package app.settings.ui;

import android.view.View;

import com.jaldavia.computerfilemanager.helpers.ExternalLinkHelper;

class ProLockClickSoundClickListener implements View.OnClickListener {
  final FileManagerPrefFragment fragment;

  ProLockClickSoundClickListener(FileManagerPrefFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onClick(View v) {
    ExternalLinkHelper.openPremiumPage(fragment.getActivity());
  }
}
