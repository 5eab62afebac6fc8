/*
 * Closes the options dialog, then starts ACTION_UNINSTALL_PACKAGE with a package:<name> URI built
 * from the entry's callback title.
 */
package app.desktop;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import app.model.ListEntry;

/**
 * "Uninstall" in the app menu: asks the system to uninstall the entry's package.
 */
class UninstallAppListener implements View.OnClickListener {
    final ListEntry item;
    final DesktopAdapter desktopAdapter;

    UninstallAppListener(DesktopAdapter desktopAdapter, ListEntry listEntry) {
        this.desktopAdapter = desktopAdapter;
        this.item = listEntry;
    }

    @Override
    public void onClick(View v) {
        this.desktopAdapter.optionsDialog.dismiss();
        Intent intent = new Intent(Intent.ACTION_UNINSTALL_PACKAGE);
        // callback.title serves as the package name, as in PropertiesListener; item.callback must
        // be non-null.
        intent.setData(Uri.parse("package:" + this.item.callback.title));
        this.desktopAdapter.context.startActivity(intent);
    }
}
