/*
 * Dialog button handler that passes the chosen list's size to UiUtils.noOp, then starts a new
 * RecycleBinRestoreTask with the activity, the list and the activity again. It neither dismisses
 * the dialog nor copies the list.
 */
package com.jaldavia.computerfilemanager.recycleBin;

import android.content.DialogInterface;

import com.jaldavia.computerfilemanager.helpers.UiUtils;

import java.util.ArrayList;

final class RestoreSelectedClickListener implements DialogInterface.OnClickListener {
    final ArrayList files;
    final RecycleBinActivity activity;

    RestoreSelectedClickListener(ArrayList files, RecycleBinActivity activity) {
        this.files = files;
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        UiUtils.noOp("restoreSelectedItems size ", "filesToRestore=" + files.size());
        new RecycleBinRestoreTask(activity, files, activity).execute();
    }
}
