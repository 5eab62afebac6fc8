/*
 * For each selected item of PropertiesDialog, an explicit stack walks the tree and adds to the
 * dialog's folderCount, fileCount and totalSize, adding to whatever those fields already hold. One
 * created time and one modified time are kept per selected item. With several items the ranges of
 * those times are written back to the dialog. Finally SummaryUpdateRunnable is posted through the
 * dialog's context, which the cast requires to be an Activity.
 */
package com.jaldavia.computerfilemanager.thisPC;

import android.app.Activity;
import android.os.Build;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.attribute.BasicFileAttributes;
import java.util.ArrayList;
import java.util.Stack;

/**
 * Counts the files and folders under the dialog's selection and sums their sizes off the main
 * thread, then hands the totals to SummaryUpdateRunnable on the UI thread. A selected folder on its
 * own is not counted in its own contents; with several items, the selected ones are counted too.
 */
class FileStatsRunnable implements Runnable {
    final PropertiesDialog owner;

    FileStatsRunnable(PropertiesDialog owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        ArrayList<Long> createdTimes = new ArrayList<>();
        ArrayList<Long> modifiedTimes = new ArrayList<>();
        for (File selected : owner.files) {
            // A stack instead of recursion keeps deep trees off the call stack; children pop in
            // reverse listing order, which does not change the totals.
            Stack<File> stack = new Stack<>();
            stack.push(selected);
            while (!stack.isEmpty()) {
                File f = stack.pop();
                if (f.isDirectory()) {
                    // Example: a folder with two subfolders, selected alone, counts 2 folders; the
                    // same folder selected together with one file counts 3 folders and 1 file.
                    if (f != selected || owner.files.size() > 1) {
                        owner.folderCount++;
                    }
                    // listFiles returns null for an unreadable folder, which is then skipped
                    // rather than ending the walk.
                    File[] children = f.listFiles();
                    if (children != null) {
                        for (File child : children) {
                            stack.push(child);
                        }
                    }
                } else {
                    owner.fileCount++;
                    owner.totalSize += f.length();
                }
            }
            // Times are those of the selected item itself, not of its contents.
            modifiedTimes.add(selected.lastModified());
            // Below Android O, or when the attributes cannot be read, the created time equals the
            // modified time.
            long createdTime = selected.lastModified();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                try {
                    createdTime = Files.readAttributes(selected.toPath(), BasicFileAttributes.class).creationTime().toMillis();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            createdTimes.add(createdTime);
        }
        // The date ranges of several items, created and modified.
        if (owner.files.size() > 1) {
            owner.earliestCreated = FileInfoUtils.getEarliestDate(createdTimes);
            owner.latestCreated = FileInfoUtils.getLatestDate(createdTimes);
            owner.earliestModified = FileInfoUtils.getEarliestDate(modifiedTimes);
            owner.latestModified = FileInfoUtils.getLatestDate(modifiedTimes);
        }
        ((Activity) owner.context).runOnUiThread(new SummaryUpdateRunnable(this));
    }
}
