/*
 * Click handler that closes its dialog and, when the file browser is in selection mode, clears
 * that selection so the list returns to normal browsing.
 */
package com.jaldavia.computerfilemanager.helpers;

import android.app.Dialog;
import android.view.View;

import com.jaldavia.computerfilemanager.thisPC.ThisPCActivity;

final class DismissAndRefreshListener implements View.OnClickListener {
    final Dialog dialog;
    final ThisPCActivity activity;

    DismissAndRefreshListener(Dialog dialog, ThisPCActivity activity) {
        this.dialog = dialog;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();

        if (activity.selectionMode) activity.clearSelection();
    }
}
