/*
 * Handles keys on a dialog of MoveToRecycleBinTask. While the task's running flag is set, pressing
 * back opens the task's cancel dialog instead of closing the dialog.
 */
package com.jaldavia.computerfilemanager.thisPC;

import android.content.DialogInterface;
import android.view.KeyEvent;

import com.jaldavia.computerfilemanager.helpers.UiUtils;

class BackKeyListener implements DialogInterface.OnKeyListener {
    final MoveToRecycleBinTask holder;

    BackKeyListener(final MoveToRecycleBinTask holder) {
        this.holder = holder;
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        // Every non-down event, for any key, is reported as handled, so the dialog's own key-up
        // handling never runs.
        if (event.getAction() != KeyEvent.ACTION_DOWN) {
            return true;
        }
        // Other keys, and back after the task stops, get default handling.
        if (keyCode != KeyEvent.KEYCODE_BACK || !this.holder.running) {
            return false;
        }
        UiUtils.noOp("MyAsyncTaskIsWorking", " KeyEvent.KEYCODE_BACK called");
        this.holder.showCancelDialog();
        return true;
    }
}
