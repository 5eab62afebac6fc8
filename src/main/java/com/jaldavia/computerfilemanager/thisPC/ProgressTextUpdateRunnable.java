/*
 * Updates the progress dialog's views from the task's shared counters after a file is handled. It
 * sets view text, which Android allows only on the UI thread.
 */
package com.jaldavia.computerfilemanager.thisPC;

import android.widget.TextView;

import com.jaldavia.computerfilemanager.helpers.StorageUtils;

import java.io.File;

class ProgressTextUpdateRunnable implements Runnable {
    final MoveToRecycleBinTask holder;
    final File file;

    ProgressTextUpdateRunnable(final MoveToRecycleBinTask holder, final File file) {
        this.holder = holder;
        this.file = file;
    }

    @Override
    public void run() {
        // getName keeps only the last path segment, so /sdcard/a/b.txt shows as b.txt.
        String fileDeleted = new File(this.file.toString()).getName();
        this.holder.currentFilePath.get().setText(fileDeleted);
        // The percent is cut off, not rounded: 512 of 2048 bytes moved gives 25.0, which is stored
        // as 25. Division is done in double, so a totalBytes of 0 does not throw.
        this.holder.progressPercent = (long) (((double) this.holder.bytesMoved / this.holder.totalBytes) * 100.0d);
        this.holder.progressBar.get().setProgress((int) this.holder.progressPercent);
        // The title and body texts get the same string, so both always show the same percent.
        this.holder.percentageTitleText.get().setText((int) this.holder.progressPercent + "% complete");
        this.holder.percentageText.get().setText((int) this.holder.progressPercent + "% complete");
        this.holder.doneSizeText.get().setText(this.holder.doneCount + " (" + StorageUtils.formatSize(this.holder.bytesMoved) + ")");
        TextView textView = this.holder.remainingSizeText.get();
        StringBuilder sb = new StringBuilder();
        // The remaining count is fileCount minus doneCount.
        // With 10 files and 3 done, 7 are shown.
        sb.append(this.holder.fileCount - this.holder.doneCount);
        sb.append(" (");
        // Remaining bytes are totalBytes minus bytesMoved, formatted by StorageUtils like the done
        // size.
        sb.append(StorageUtils.formatSize(this.holder.totalBytes - this.holder.bytesMoved));
        sb.append(")");
        textView.setText(sb.toString());
    }
}
