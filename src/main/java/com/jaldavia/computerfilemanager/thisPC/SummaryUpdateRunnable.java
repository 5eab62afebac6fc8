/*
 * Copies the totals gathered by a FileStatsRunnable into the views of that runnable's owner. The
 * owner's selection flags are checked in this order: single file, single folder, several files,
 * then several folders or a mixed selection. Only the first flag that is true takes effect. The
 * runnable reads counts, sizes and date strings from the owner and only sets text, and because it
 * touches views it has to run on the UI thread.
 */
package com.jaldavia.computerfilemanager.thisPC;

import android.os.Build;

import com.jaldavia.computerfilemanager.helpers.StorageUtils;

class SummaryUpdateRunnable implements Runnable {
  final FileStatsRunnable statsRunnable;

  SummaryUpdateRunnable(FileStatsRunnable fsr){
    this.statsRunnable = fsr;
  }

  @Override
  public void run() {

    if (statsRunnable.owner.singleFile) {

      // Both size views show the same formatted total.
      statsRunnable.owner.sizeText.setText(StorageUtils.formatSize(statsRunnable.owner.totalSize));

      statsRunnable.owner.sizeDetailsText.setText(StorageUtils.formatSize(statsRunnable.owner.totalSize));

    } else if (statsRunnable.owner.singleFolder) {

      // Builds the count label. For example, 12 files and 3 folders gives "12 Files, 3 Folders".
      statsRunnable.owner.containsText.setText(statsRunnable.owner.fileCount + " Files, " + statsRunnable.owner.folderCount + " Folders");

      statsRunnable.owner.sizeText.setText(StorageUtils.formatSize(statsRunnable.owner.totalSize));

       statsRunnable.owner.sizeDetailsText.setText(StorageUtils.formatSize(statsRunnable.owner.totalSize));

    } else if (statsRunnable.owner.multipleFiles) {

      // With several items selected there is no single name, so the name field shows the counts
      // instead.
      statsRunnable.owner.fileNameField.setText(statsRunnable.owner.fileCount + " Files, " + statsRunnable.owner.folderCount + " Folders");

      statsRunnable.owner.sizeText.setText(StorageUtils.formatSize(statsRunnable.owner.totalSize));

       statsRunnable.owner.sizeDetailsText.setText(StorageUtils.formatSize(statsRunnable.owner.totalSize));

      // On API 26 and up, the created line shows the created range. Below API 26, the earliest
      // modified date fills both ends.
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

        statsRunnable.owner.createdDetailsText.setText(statsRunnable.owner.earliestCreated + " - " + statsRunnable.owner.latestCreated);

        statsRunnable.owner.modifiedText.setText(statsRunnable.owner.earliestModified + " - " + statsRunnable.owner.latestModified);

      } else {

        statsRunnable.owner.createdDetailsText.setText(statsRunnable.owner.earliestModified + " - " + statsRunnable.owner.earliestModified);

        statsRunnable.owner.modifiedText.setText(statsRunnable.owner.earliestModified + " - " + statsRunnable.owner.latestModified);
      }

    } else if (statsRunnable.owner.multipleFolders || statsRunnable.owner.mixedSelection) {

      // Only the counts and the size are updated here, so the date and detail views keep their
      // earlier text.
      statsRunnable.owner.fileNameField.setText(statsRunnable.owner.fileCount + " Files, " + statsRunnable.owner.folderCount + " Folders");

      statsRunnable.owner.sizeText.setText(StorageUtils.formatSize(statsRunnable.owner.totalSize));
    }
  }
}
