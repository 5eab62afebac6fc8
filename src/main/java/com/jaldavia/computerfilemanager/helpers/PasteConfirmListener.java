package com.jaldavia.computerfilemanager.helpers;

import android.content.DialogInterface;

import com.jaldavia.computerfilemanager.thisPC.ThisPCActivity;

class PasteConfirmListener implements DialogInterface.OnClickListener {

    final RenameClickListener2 pending1;
    final String fileName;

    PasteConfirmListener(RenameClickListener2 pending1, String fileName) {
        this.pending1 = pending1;
        this.fileName = fileName;
    }

    /**
     * Runs the rename held by RenameClickListener2 using its file and dialog, with fileName as the
     * new name. Selection mode is read at the moment of the click.
     */
    @Override
    public void onClick(DialogInterface dialog, int which) {
        //execute the pending operation
        ThisPCActivity activity = pending1.activity;
        FileActions.performRename(activity, pending1.file,
                fileName,
                pending1.dialog,
                activity.selectionMode, activity);
    }
}
