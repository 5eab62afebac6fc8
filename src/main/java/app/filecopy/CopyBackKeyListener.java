/*
 * Key handler for the copy progress dialog. Key-ups are swallowed, Back while the task's running
 * flag is set opens the cancel confirmation, and every other key-down returns false for default
 * handling.
 */
package app.filecopy;

import android.content.DialogInterface;
import android.view.KeyEvent;

import com.jaldavia.computerfilemanager.helpers.UiUtils;

class CopyBackKeyListener implements DialogInterface.OnKeyListener {
    final CopyTask task;

    CopyBackKeyListener(CopyTask task) {
        this.task = task;
    }

    @Override
    public boolean onKey(DialogInterface arg0, int keyCode, KeyEvent event) {
        // Non-down events are always consumed. On down, back while running opens the confirmation,
        // and anything else falls through to default handling.
        if (event.getAction() != KeyEvent.ACTION_DOWN) {
            return true;
        } else if ((keyCode == KeyEvent.KEYCODE_BACK) && task.running) {
            UiUtils.noOp("MyAsyncTaskIsWorking", " KeyEvent.KEYCODE_BACK called");
            // Each Back press while running builds a fresh confirmation dialog and stores it in
            // the task's confirmDialog.
            task.showCancelConfirm();
        } else {
            return false; // pass on to be processed as normal
        }
        return true;
    }
}
