/*
 * Puts the file's full path into the task's currentFilePath view, while ProgressTextUpdateRunnable
 * shows only the name.
 */
package com.jaldavia.computerfilemanager.thisPC;

import java.io.File;

class SetPathTextRunnable implements Runnable {
    final MoveToRecycleBinTask holder;
    final File file;

    SetPathTextRunnable(final MoveToRecycleBinTask holder, final File file) {
        this.holder = holder;
        this.file = file;
    }

    @Override
    public void run() {
        this.holder.currentFilePath.get().setText(this.file.toString());
    }
}
