/*
 * Confirms a cancel: closes the confirmation, shows "Cancelling" in both status lines that
 * onPreExecute hid, and stops the delete task.
 */
package com.jaldavia.computerfilemanager.thisPC;

import android.view.View;

class ConfirmCancelTaskListener implements View.OnClickListener {

    final PermanentDeleteTask task;

    ConfirmCancelTaskListener(PermanentDeleteTask p_task) {
        task = p_task;
    }

    @Override
    public void onClick(View v) {
        task.cancelDialog.dismiss();
        task.statusTitleText.get().setVisibility(View.VISIBLE);
        task.statusText.get().setVisibility(View.VISIBLE);
        task.statusTitleText.get().setText("Cancelling ");
        task.statusText.get().setText("Cancelling ");
        // doInBackground reads this flag between top-level items, so a directory that is already
        // being deleted is finished before the loop stops.
        task.cancelRequested = true;
        task.cancel(true);
    }
}
