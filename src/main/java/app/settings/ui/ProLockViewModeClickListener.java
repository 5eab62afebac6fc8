/*
 * Matches the span count and thumbnails locks: it keeps the fragment, reads its activity at tap
 * time and sends it to ExternalLinkHelper.openPremiumPage without touching any setting.
 */
package app.settings.ui;

import android.view.View;

import com.jaldavia.computerfilemanager.helpers.ExternalLinkHelper;

/**
 * View mode row while not premium: opens the pro version (ExternalLinkHelper.openPremiumPage)
 * instead of the view-mode dialog.
 */
class ProLockViewModeClickListener implements View.OnClickListener {
    final FileManagerPrefFragment fragment;

    ProLockViewModeClickListener(FileManagerPrefFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        ExternalLinkHelper.openPremiumPage(this.fragment.getActivity());
    }
}
