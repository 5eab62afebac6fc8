/*
 * Holds the settings fragment and, on each click, reads its activity at that moment and passes it
 * to ExternalLinkHelper.openPremiumPage; it behaves the same as the thumbnails and view-mode
 * locks.
 */
package app.settings.ui;

import android.view.View;

import com.jaldavia.computerfilemanager.helpers.ExternalLinkHelper;

/**
 * Span count row while not premium: opens the pro version (ExternalLinkHelper.openPremiumPage)
 * instead of the span dialog.
 */
class ProLockSpanCountClickListener implements View.OnClickListener {
    final FileManagerPrefFragment fragment;

    ProLockSpanCountClickListener(FileManagerPrefFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        ExternalLinkHelper.openPremiumPage(this.fragment.getActivity());
    }
}
