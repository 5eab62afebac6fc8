/*
 * Click handler that closes the task's cancel confirmation dialog without cancelling the copy.
 */
package app.filecopy;

import android.view.View;

class CancelDialogDismissListener implements View.OnClickListener {
    final CopyTask task;

    CancelDialogDismissListener(CopyTask task) {
        this.task = task;
    }

    @Override
    public void onClick(View v) {
        task.confirmDialog.dismiss();
    }
}
