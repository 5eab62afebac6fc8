package app.settings.ui;

import android.view.View;

import com.jaldavia.computerfilemanager.helpers.ExternalLinkHelper;

/**
 * Thumbnails row while not premium: opens the pro version instead of toggling.
 */
class ProLockThumbnailsClickListener implements View.OnClickListener {
  final FileManagerPrefFragment fragment;

  ProLockThumbnailsClickListener(FileManagerPrefFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onClick(View v) {
    ExternalLinkHelper.openPremiumPage(fragment.getActivity());
  }
}
