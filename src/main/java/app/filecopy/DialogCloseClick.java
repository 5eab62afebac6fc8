/*
 * Close button of the progress dialog: while the task runs it asks for cancel confirmation,
 * otherwise it just closes the dialog.
 */
package app.filecopy;

import android.view.View;

class DialogCloseClick implements View.OnClickListener {
    final MoveTask task;

    DialogCloseClick(MoveTask pasteTask) {
        this.task = pasteTask;
    }

    @Override
    public void onClick(View view) {
        if (task.running) {
            task.showCancelConfirm();
        } else {
            task.progressDialog.dismiss();
        }
    }
}
