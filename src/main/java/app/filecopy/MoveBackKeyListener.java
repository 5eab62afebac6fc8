/*
 * Key handler for the move progress dialog. Key-ups are swallowed, Back while the task's running
 * flag is set opens a fresh cancel confirmation, and other key-downs return false for default
 * dialog handling.
 */
package app.filecopy;

import android.content.DialogInterface;
import android.view.KeyEvent;

import com.jaldavia.computerfilemanager.helpers.UiUtils;

/**
 * While the task runs, Back asks for cancel confirmation. Otherwise Back falls through to the
 * dialog.
 */
class MoveBackKeyListener implements DialogInterface.OnKeyListener {
    final MoveTask task;

    MoveBackKeyListener(MoveTask pasteTask) {
        this.task = pasteTask;
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        int action = event.getAction();
        // Every key-up is consumed, so only the key-down decides. This also swallows key-ups of
        // other keys.
        if (action != KeyEvent.ACTION_DOWN) {
            return true;
        }
        // After finishTask clears running, Back returns false, and the non-cancelable dialog is
        // not closed by it.
        if (keyCode == KeyEvent.KEYCODE_BACK && task.running) {
            UiUtils.noOp("MyAsyncTaskIsWorking", " KeyEvent.KEYCODE_BACK called");
            task.showCancelConfirm();
            return true;
        }
        return false;
    }
}
