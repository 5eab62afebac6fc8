/*
 * Positive button of the rename confirmation: it carries the chosen new name and reaches
 * everything else through the RenameClickListener that built it. The file, dialog and activity are
 * read from that listener when the button is pressed, and the work is passed to
 * FileActions.performRename.
 */
package com.jaldavia.computerfilemanager.helpers;

import android.content.DialogInterface;

import com.jaldavia.computerfilemanager.thisPC.ThisPCActivity;

class ConfirmRenameListener implements DialogInterface.OnClickListener {

    final RenameClickListener renameListener;
    final String fileName;

    ConfirmRenameListener(RenameClickListener renameListener, String fileName) {
        this.renameListener = renameListener;
        this.fileName = fileName;
    }

    /**
     * Runs the rename held by RenameClickListener using its file and dialog, with fileName as the
     * new name. Selection mode is read at the moment of the click.
     */
    @Override
    public void onClick(DialogInterface dialog, int which) {
        //execute the pending operation
        ThisPCActivity activity = renameListener.activity;
        FileActions.performRename(activity, renameListener.file,
                fileName,
                renameListener.dialog,
                activity.selectionMode, activity);
    }
}
