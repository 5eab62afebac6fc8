/*
 * Runnable for the move task that shows a short toast refusing to paste a folder into itself or
 * its subfolder.
 */
package app.filecopy;

import android.widget.Toast;

class SelfPasteToast implements Runnable {
    final MoveTask task;

    SelfPasteToast(MoveTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        Toast.makeText(task.activityRef.get(), "Unable to paste a folder to itself or its subfolder.", Toast.LENGTH_SHORT).show();
    }
}
