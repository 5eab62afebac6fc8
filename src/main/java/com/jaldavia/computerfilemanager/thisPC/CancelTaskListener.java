/*
 * Cancel button of the delete progress dialog; it only opens the confirmation dialog, so nothing
 * stops until the user confirms there.
 */
package com.jaldavia.computerfilemanager.thisPC;

import android.view.View;

class CancelTaskListener implements View.OnClickListener {

    final PermanentDeleteTask task;

    CancelTaskListener(PermanentDeleteTask p_task) {
        task = p_task;
    }

    @Override
    public void onClick(View v) {
        task.showCancelDialog();
    }
}
