package app.filecopy;

import android.view.View;

class DismissClickListener implements View.OnClickListener {

    final CopyTask task;

    DismissClickListener(CopyTask task) {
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
