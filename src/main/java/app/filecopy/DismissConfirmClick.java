/*
 * Dismiss button of the cancel prompt: closes only that prompt and leaves the task and its
 * progress dialog as they were.
 */
package app.filecopy;

import android.view.View;

class DismissConfirmClick implements View.OnClickListener {
    final MoveTask task;

    DismissConfirmClick(MoveTask pasteTask) {
        this.task = pasteTask;
    }

    @Override
    public void onClick(View view) {
        task.cancelDialog.dismiss();
    }
}
