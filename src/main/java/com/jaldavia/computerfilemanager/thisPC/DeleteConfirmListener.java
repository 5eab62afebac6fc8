/*
 * The delete runs on the selection as it is when Yes is pressed, not as it was when the dialog was
 * built.
 */
package com.jaldavia.computerfilemanager.thisPC;

import android.content.DialogInterface;

/**
 * The Yes button of the delete confirmation: runs the delete.
 */
class DeleteConfirmListener implements DialogInterface.OnClickListener {

    final ThisPCActivity activity;

    DeleteConfirmListener(ThisPCActivity activity){this.activity = activity;}

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.deleteSelectedFiles();
    }
}
