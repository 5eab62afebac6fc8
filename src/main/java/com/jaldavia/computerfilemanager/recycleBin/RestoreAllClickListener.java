/*
 * Positive button of the restore-all dialog: the folder is fixed when the listener is built, but
 * its contents are listed only when the button is pressed.
 */
package com.jaldavia.computerfilemanager.recycleBin;

import android.content.DialogInterface;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

final class RestoreAllClickListener implements DialogInterface.OnClickListener {
    final File file;
    final RecycleBinActivity activity;

    RestoreAllClickListener(File file, RecycleBinActivity activity) {
        this.file = file;
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Takes every direct entry of file at click time and hands them all to
        // RecycleBinRestoreTask, with activity as the first and third argument.
        ArrayList files = new ArrayList(Arrays.asList(file.listFiles()));
        // Arrays.asList is fixed-size, so the entries are copied into an ArrayList that the task
        // can grow or shrink.
        new RecycleBinRestoreTask(activity, files, activity).execute();
    }
}
