/*
 * Resets This PC clipboard and selection state when a dialog closes: it empties both pending file
 * lists, drops the cut and copy flags, and leaves selection mode if it is active, so the next
 * operation starts with nothing queued.
 */
package com.jaldavia.computerfilemanager.helpers;

import android.content.DialogInterface;

import com.jaldavia.computerfilemanager.thisPC.ThisPCActivity;

final class ThisPcDismissListener implements DialogInterface.OnDismissListener {
    final ThisPCActivity activity;

    ThisPcDismissListener(ThisPCActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        this.activity.filesToMove.clear();
        this.activity.filesToCopy.clear();
        activity.isCutOperation = false;
        activity.isCopyOperation = false;
        if (activity.selectionMode) {
            activity.clearSelection();
        }
    }
}
