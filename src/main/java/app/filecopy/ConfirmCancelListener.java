/*
 * Click handler that confirms cancellation: it closes the confirmation dialog, shows a cancelling
 * message in both status views, flags the task and cancels it.
 */
package app.filecopy;

import android.view.View;

class ConfirmCancelListener implements View.OnClickListener {
    final CopyTask task;

    ConfirmCancelListener(CopyTask task) {
        this.task = task;
    }

    @Override
    public void onClick(View v) {
        task.confirmDialog.dismiss();
        task.statusTitleView.get().setVisibility(View.VISIBLE);
        task.statusView.get().setVisibility(View.VISIBLE);
        task.statusTitleView.get().setText("Cancelling ");
        task.statusView.get().setText("Cancelling ");
        // The task's own flag is set before cancellation is requested with interruption allowed.
        task.cancelled = true;
        task.cancel(true);
    }
}
