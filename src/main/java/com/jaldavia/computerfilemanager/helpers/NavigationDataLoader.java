/*
 * Builds the two-level sidebar data: getGroupTitles gives the group order, and getChildItems maps
 * each title to its rows and builds them fresh on every call. Favourites come from
 * FileUtils.loadFavorites. The This PC rows are fixed labels plus one drive row for each extra
 * storage volume that getDriveNames finds.
 */
package com.jaldavia.computerfilemanager.helpers;

import android.app.Activity;
import android.content.Context;
import android.support.v4.content.ContextCompat;

import com.jaldavia.computerfilemanager.thisPC.FileUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Data of the sidebar shared by This PC and the Recycle Bin. Group 0 holds the pinned folders as
 * absolute paths, group 1 ("This PC") the labels that the sidebar's click listeners and icons
 * match: the libraries, the Recycle Bin and the drives.
 */
public class NavigationDataLoader {
    private final Activity activity;

    public NavigationDataLoader(Activity activity) {
        this.activity = activity;
    }

    /**
     * Each title is also the key of its children in getChildItems.
     */
    public List<String> getGroupTitles() {
        List<String> groupTitles = new ArrayList<>();
        groupTitles.add("Quick access");
        groupTitles.add("This PC");
        return groupTitles;
    }

    /**
     * A HashMap keeps no order, so callers take the group order from getGroupTitles.
     */
    public HashMap<String, List<String>> getChildItems() {
        HashMap<String, List<String>> childItems = new HashMap<>();
        childItems.put("Quick access", FileUtils.loadFavorites(activity));
        List<String> thisPC = new ArrayList<>();
        thisPC.add("Documents");
        thisPC.add("Downloads");
        thisPC.add("Music");
        thisPC.add("Pictures");
        thisPC.add("Videos");
        thisPC.add("Recycle Bin");
        thisPC.add("Local Disk (C:)");
        // One extra drive label per detected volume, D: first.
        int driveCount = getDriveNames(activity).size();
        if (driveCount > 0) {
            thisPC.add("Local Disk (D:)");
        }
        // Only D: and E: can be added, so three or more extra volumes still show just those two;
        // two extra volumes give C:, D: and E:.
        if (driveCount > 1) {
            thisPC.add("Local Disk (E:)");
        }
        childItems.put("This PC", thisPC);
        return childItems;
    }

    /**
     * Root paths of the storage volumes other than the primary one (drive C:): index 0 is drive D:,
     * index 1 drive E:. An app's files folder on a volume is "root/Android/data/package/files", so
     * the root is what comes before "/Android/data". A volume that is not mounted is skipped.
     */
    public static ArrayList<String> getDriveNames(Context context) {
        ArrayList<String> driveNames = new ArrayList<>();
        File[] filesDirs = ContextCompat.getExternalFilesDirs(context, null);
        // Index 0 is the primary volume, so the loop starts at 1; a null entry is skipped, and the
        // volumes after it move down one index in the result.
        for (int i = 1; i < filesDirs.length; i++) {
            if (filesDirs[i] != null) {
                // For example, /storage/X/Android/data/p/files splits into /storage/X and the
                // rest, and element 0 keeps /storage/X.
                driveNames.add(filesDirs[i].getAbsolutePath().split("/Android/data")[0]);
            }
        }
        return driveNames;
    }
}
