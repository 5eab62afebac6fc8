package app.settings.ui;

import android.view.View;

import com.jaldavia.computerfilemanager.helpers.ExternalLinkHelper;

/**
 * Opens ExternalLinkHelper's link, passing fragment.getActivity() on every click.
 */
class OpenExternalLinkListener implements View.OnClickListener {
    final FileManagerPrefFragment fragment;

    OpenExternalLinkListener(FileManagerPrefFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        ExternalLinkHelper.openPremiumPage(this.fragment.getActivity());
    }
}
