/*
 * Click handler that routes a tap to the copy task's cancel confirmation prompt.
 */
package app.filecopy;

import android.view.View;

class CancelClickListener implements View.OnClickListener {
    final CopyTask task;

    CancelClickListener(CopyTask task) {
        this.task = task;
    }

    @Override
    public void onClick(View v) {
        task.showCancelConfirm();
    }
}
