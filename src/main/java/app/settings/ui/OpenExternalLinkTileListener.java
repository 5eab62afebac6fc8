package app.settings.ui;

import android.view.View;

import com.jaldavia.computerfilemanager.helpers.ExternalLinkHelper;

/**
 * Performs the same action as the other link listeners, passing fragment.getActivity() to
 * ExternalLinkHelper.openPremiumPage().
 */
class OpenExternalLinkTileListener implements View.OnClickListener {
    final FileManagerPrefFragment fragment;

    OpenExternalLinkTileListener(FileManagerPrefFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        ExternalLinkHelper.openPremiumPage(this.fragment.getActivity());
    }
}
