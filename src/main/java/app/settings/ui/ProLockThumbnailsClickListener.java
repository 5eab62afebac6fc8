/*
 * Behaves like the span count and view-mode locks: the fragment's activity is read when the row is
 * tapped and handed to ExternalLinkHelper.openPremiumPage, and no setting changes.
 */
package app.settings.ui;

import android.view.View;

import com.jaldavia.computerfilemanager.helpers.ExternalLinkHelper;

/**
 * Thumbnails row while not premium: opens the pro version (ExternalLinkHelper.openPremiumPage)
 * instead of toggling thumbnails.
 */
class ProLockThumbnailsClickListener implements View.OnClickListener {
    final FileManagerPrefFragment fragment;

    ProLockThumbnailsClickListener(FileManagerPrefFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        ExternalLinkHelper.openPremiumPage(this.fragment.getActivity());
    }
}
