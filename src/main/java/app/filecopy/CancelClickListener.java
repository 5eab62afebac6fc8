package app.filecopy;

import android.view.View;

class CancelClickListener implements View.OnClickListener {
    final PasteTask2 task;

    CancelClickListener(PasteTask2 task) {
        this.task = task;
    }

    /**
     * Asks for confirmation instead of cancelling directly.
     */
    @Override
    public void onClick(View v) {
        task.showCancelConfirm();
    }
}
