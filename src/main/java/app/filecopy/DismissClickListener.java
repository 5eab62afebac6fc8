package app.filecopy;

import android.view.View;

class DismissClickListener implements View.OnClickListener {

    final PasteTask2 task;

    DismissClickListener(PasteTask2 task) {
        this.task = task;
    }

    @Override
    public void onClick(View v) {
        //while running, don't dismiss but show a cancel task confirmation
        if (task.running) {
            task.showCancelConfirm();
        } else {
            // Once finished, closing just dismisses the progress dialog.
            task.pasteDialog.dismiss();
        }
    }
}
