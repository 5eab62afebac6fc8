/*
 * Opens the websiteUrl of the licence at the adapter's selectedIndex as a URI, through whichever
 * app handles ACTION_VIEW.
 */
package app.desktop;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

/**
 * Opens the licence's web page (websiteUrl) in the browser.
 */
class LicenseUrlClickListener implements View.OnClickListener {
    final LicenseAdapter adapter;

    LicenseUrlClickListener(LicenseAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        // selectedIndex is read at click time, so it must index licenses when the click happens.
        adapter.context.startActivity(new Intent(Intent.ACTION_VIEW,
                Uri.parse(adapter.licenses.get(adapter.selectedIndex).websiteUrl)));
    }
}
