/*
 * Click listener that opens the task's cancel confirmation prompt, whatever the task's running
 * state.
 */
package app.filecopy;

import android.view.View;

class ShowCancelConfirmClick implements View.OnClickListener {
    final MoveTask task;

    ShowCancelConfirmClick(MoveTask pasteTask) {
        this.task = pasteTask;
    }

    @Override
    public void onClick(View view) {
        task.showCancelConfirm();
    }
}
