/*
 * Confirm button of the cancel prompt: closes the prompt, shows a cancelling message in both
 * status views, then cancels the task.
 */
package app.filecopy;

import android.view.View;

class ConfirmCancelClick implements View.OnClickListener {
    final MoveTask task;

    ConfirmCancelClick(MoveTask pasteTask) {
        this.task = pasteTask;
    }

    @Override
    public void onClick(View view) {
        task.cancelDialog.dismiss();
        task.statusTitleView.get().setVisibility(View.VISIBLE);
        task.statusView.get().setVisibility(View.VISIBLE);
        task.statusTitleView.get().setText("Cancelling ");
        task.statusView.get().setText("Cancelling ");
        // The flag is set before the cancel request is made.
        task.cancelled = true;
        task.cancel(true);
    }
}
