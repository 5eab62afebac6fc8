/*
 * Click handler that looks up the fragment's activity at click time and hands it to
 * UiUtils.openFaqPage; it keeps no other state.
 */
package app.settings.ui;

import android.view.View;

import com.jaldavia.computerfilemanager.helpers.UiUtils;

/**
 * Opens the FAQ page through UiUtils.
 */
class FaqClickListener implements View.OnClickListener {
  final MoreSettingsFragment fragment;

  FaqClickListener(MoreSettingsFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onClick(View v) {
    UiUtils.openFaqPage(fragment.getActivity());
  }
}
