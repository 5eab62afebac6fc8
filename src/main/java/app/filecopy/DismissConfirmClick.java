package app.filecopy;

import android.view.View;

/**
 * Closes only the confirmation dialog. The task's state is left unchanged.
 */
class DismissConfirmClick implements View.OnClickListener {
    final PasteTask task;

    DismissConfirmClick(PasteTask pasteTask) {
        this.task = pasteTask;
    }

    @Override
    public void onClick(View view) {
        task.cancelDialog.dismiss();
    }
}
