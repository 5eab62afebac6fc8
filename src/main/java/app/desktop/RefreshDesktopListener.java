/*
 * Refresh row: closes the dialogs, asks the launcher to refresh its tasks, triggers the shared
 * DesktopRefresher for this context, then shows a short "Refreshed" toast.
 */
package app.desktop;

import android.view.View;
import android.widget.Toast;

import app.refresh.DesktopRefresher;
import com.jaldavia.computerfilemanager.ui.LauncherActivity;

class RefreshDesktopListener implements View.OnClickListener {
    final DesktopAdapter owner;

    RefreshDesktopListener(DesktopAdapter desktopAdapter) {
        this.owner = desktopAdapter;
    }

    @Override
    public void onClick(View v) {
        this.owner.dismissDialogs();
        ((LauncherActivity) this.owner.context).refreshTasks();
        DesktopRefresher.getInstance(this.owner.context).refresh();
        // The toast appears once both refresh calls have returned.
        Toast.makeText(this.owner.context, "Refreshed", Toast.LENGTH_SHORT).show();
    }
}
