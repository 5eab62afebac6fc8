/*
 * "Back" choice in the cancel confirmation dialog: it dismisses only that dialog, and the delete
 * keeps running with its progress dialog still open.
 */
package com.jaldavia.computerfilemanager.thisPC;

import android.view.View;

class ConfirmCancelBackListener implements View.OnClickListener {

    final PermanentDeleteTask task;

    ConfirmCancelBackListener(PermanentDeleteTask p_task) {
        task = p_task;
    }

    @Override
    public void onClick(View v) {
        task.cancelDialog.dismiss();
    }
}
