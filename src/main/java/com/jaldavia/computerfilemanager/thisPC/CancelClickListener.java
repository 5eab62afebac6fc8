/*
 * Closes the move-to-recycle-bin confirmation dialog, shows a "Cancelling" status, sets the task's
 * cancelled flag and then calls cancel(true) on the task.
 */
package com.jaldavia.computerfilemanager.thisPC;

import android.view.View;

class CancelClickListener implements View.OnClickListener {
    final MoveToRecycleBinTask task;

    CancelClickListener(MoveToRecycleBinTask task) {
        this.task = task;
    }
    @Override
    public void onClick(View view) {
        task.confirmDialog.dismiss();
        task.statusText.get().setVisibility(View.VISIBLE);
        task.statusText.get().setText("Cancelling ");
        task.cancelled = true;
        task.cancel(true);
    }
}
