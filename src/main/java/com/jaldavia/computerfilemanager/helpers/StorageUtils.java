/*
 * Small device helpers: sending the user to the home screen, orientation and screen size lookups,
 * and storage figures for the filesystem holding a given path. Each storage figure comes from
 * StatFs as block size times a block count, returned as a long or as text through formatSize. The
 * long block getters exist from API 18 (JELLY_BEAN_MR2); older versions use the int getters
 * widened to long.
 */
package com.jaldavia.computerfilemanager.helpers;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Build;
import android.os.StatFs;
import android.util.DisplayMetrics;

import java.io.File;
import java.text.DecimalFormat;

public class StorageUtils {

    //go to android desktop/home
    public static void goHome(Context context) {
        Intent startMain = new Intent(Intent.ACTION_MAIN);
        startMain.addCategory(Intent.CATEGORY_HOME);
        // NEW_TASK is required when the context is not an activity, such as an application
        // context.
        startMain.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(startMain);
    }

    //check if screen is in portrait mode
    public static boolean isPortrait(Activity activity) {
        return activity.getResources().getConfiguration().orientation
                == Configuration.ORIENTATION_PORTRAIT;
    }

    public static String getTotalSpaceText(File f) {
        // StatFs describes the whole filesystem containing the path, not the size of the file
        // itself.
        StatFs stat = new StatFs(f.getPath());
        long totalBytes;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            // Example: 4096-byte blocks times 1,000,000 blocks is 4,096,000,000 bytes, which
            // formatSize shows as 3.81 GB.
            totalBytes = stat.getBlockSizeLong() * stat.getBlockCountLong();
        } else {
            // Both ints are cast before multiplying so the product is computed in long and cannot
            // wrap at 2^31.
            totalBytes = (long) stat.getBlockSize() * (long) stat.getBlockCount();
        }
        return formatSize(totalBytes);
    }

    public static long getTotalSpace(File f) {
        StatFs stat = new StatFs(f.getPath());
        long totalBytes;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            totalBytes = stat.getBlockSizeLong() * stat.getBlockCountLong();
        } else {
            totalBytes = (long) stat.getBlockSize() * (long) stat.getBlockCount();
        }
        return totalBytes;
    }

    public static String getUsedSpaceText(File f) {
        StatFs stat = new StatFs(f.getPath());
        long blockSize;
        long availableBlocks;
        long diff;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            blockSize = stat.getBlockSizeLong();
            availableBlocks = stat.getAvailableBlocksLong();
            // Used space is total blocks minus available blocks, times block size; available
            // blocks exclude reserved ones, so reserved space counts as used.
            diff = (stat.getBlockCountLong() - availableBlocks) * blockSize;
        } else {
            blockSize = stat.getBlockSize();
            availableBlocks = stat.getAvailableBlocks();
            // The variables are long, so the subtraction and multiplication run in long even with
            // the int getters.
            diff = (stat.getBlockCount() - availableBlocks) * blockSize;
        }
        return formatSize(diff);
    }

    public static long getUsedSpace(File f) {
        StatFs stat = new StatFs(f.getPath());
        long blockSize;
        long availableBlocks;
        long diff;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            blockSize = stat.getBlockSizeLong();
            availableBlocks = stat.getAvailableBlocksLong();
            diff = (stat.getBlockCountLong() - availableBlocks) * blockSize;
        } else {
            blockSize = stat.getBlockSize();
            availableBlocks = stat.getAvailableBlocks();
            diff = (stat.getBlockCount() - availableBlocks) * blockSize;
        }
        return diff;
    }

    public static long getFreeSpace(File f) {
        StatFs stat = new StatFs(f.getPath());
        long bytesAvailable;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            // Free space counts only the blocks available to apps.
            bytesAvailable = stat.getBlockSizeLong() * stat.getAvailableBlocksLong();
        } else {
            bytesAvailable = (long) stat.getBlockSize() * (long) stat.getAvailableBlocks();
        }
        return bytesAvailable;
    }

    public static int getScreenWidth(Activity activity){
        DisplayMetrics displayMetrics = new DisplayMetrics();
        // The metrics follow the current rotation, so width and height swap when the device turns.
        activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        return displayMetrics.widthPixels;
    }

    public static int getScreenHeight(Activity activity){
        DisplayMetrics displayMetrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        return displayMetrics.heightPixels;
    }

    /**
     * Picks a unit by comparing raw bytes with binary thresholds: above 1 GiB two decimals in GB,
     * above 1 MiB two decimals in MB, from 1024 bytes whole KB, else the float itself in BYTES.
     * Examples: 1536 gives 2 KB because 1.5 rounds half-even to 2, exactly 1048576 is not above 1
     * MiB and gives 1024 KB, and 500 gives 500.0 BYTES. DecimalFormat uses the default locale's
     * decimal separator.
     */
    public static String formatSize(float sizeBytes) {
        DecimalFormat df = new DecimalFormat("##.##");
        DecimalFormat df2 = new DecimalFormat("##");
        float sizeGb = sizeBytes / 1024 / 1024 / 1024;
        float sizeMb = sizeBytes / 1024 / 1024;
        float sizeKb = sizeBytes / 1024;
        return sizeBytes > 1024 * 1024 * 1024
                ? df.format(sizeGb) + " GB"
                : sizeBytes > 1024 * 1024 ? df.format(sizeMb) + " MB" : sizeBytes >= 1024 ? df2.format(sizeKb) + " KB" : sizeBytes < 1024 ? sizeBytes + " " + "BYTES" : "";
    }

    public static String getFreeSpaceText(File f) {
        StatFs stat = new StatFs(f.getPath());
        long bytesAvailable;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            bytesAvailable = stat.getBlockSizeLong() * stat.getAvailableBlocksLong();
        } else {
            bytesAvailable = (long) stat.getBlockSize() * (long) stat.getAvailableBlocks();
        }
        return formatSize(bytesAvailable);
    }
}
