/*
 * Settings row: closes the adapter's dialogs first, then starts SettingsActivity from the
 * adapter's context.
 */
package app.desktop;

import android.content.Intent;
import android.view.View;

import com.jaldavia.computerfilemanager.ui.SettingsActivity;

class OpenSettingsListener implements View.OnClickListener {
    final DesktopAdapter owner;

    OpenSettingsListener(DesktopAdapter desktopAdapter) {
        this.owner = desktopAdapter;
    }

    @Override
    public void onClick(View v) {
        // Dismissing first means no options dialog is left open behind the settings screen.
        this.owner.dismissDialogs();
        this.owner.context.startActivity(new Intent(this.owner.context, SettingsActivity.class));
    }
}
