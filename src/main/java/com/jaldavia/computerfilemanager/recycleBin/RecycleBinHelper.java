/*
 * Keeps the list of recycle bin mappings as one JSON string in the default shared preferences, and
 * builds the delete and restore confirmation dialogs. Each change to the mappings loads the full
 * list with loadMappings, edits it in memory and writes the whole list back with saveMappings.
 * Nothing is updated in place, and the last write wins. Lookups and removals match on fileName and
 * act on the first match only. The dialogs cannot be cancelled, so the user must press Yes or No,
 * and each button hands off to its own listener.
 */
package com.jaldavia.computerfilemanager.recycleBin;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.support.v7.app.AlertDialog;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jaldavia.computerfilemanager.helpers.UiUtils;

import java.io.File;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class RecycleBinHelper {

    /**
     * Appends without looking for an entry that already has the same fileName, so duplicates can
     * be stored. Removal and lookup then reach only the first of them.
     */
    public static void addMapping(Activity activity, RecycleBinMapping newMapping) {
        List<RecycleBinMapping> recycleBinMappingsList = loadMappings(activity);

        // Add the new mapping to recycleBinMappingsList
        recycleBinMappingsList.add(newMapping);

        // Save the list again
        saveMappings(activity, recycleBinMappingsList);
    }

    public static void removeMappingByFileName(Activity activity, String fileNameToRemove) {
        List<RecycleBinMapping> recycleBinMappingsList = loadMappings(activity);

        UiUtils.noOp("removeMappingObjectByFileName size before", "" + recycleBinMappingsList.size());

        // Find the index of the item to remove using a loop
        int indexToRemove = -1; // Initialize with a value that indicates "not found"
        // Finds the first mapping whose fileName equals the target. indexOf then locates it again
        // through equals. RecycleBinMapping does not override equals, so this is the position of
        // that same object.
        for (RecycleBinMapping mapping : recycleBinMappingsList) {
            if (mapping.fileName.equals(fileNameToRemove)) {
                indexToRemove = recycleBinMappingsList.indexOf(mapping);
                break; // Exit the loop once the item is found
            }
        }

        // Remove the item using remove() if found (indexToRemove >= 0)
        if (indexToRemove != -1) {
            // When nothing matches, the list is unchanged but is still saved back below.
            recycleBinMappingsList.remove(indexToRemove);
        }

        UiUtils.noOp("removeMappingObjectByFileName size after", "" + recycleBinMappingsList.size());

        // Save the list again
        saveMappings(activity, recycleBinMappingsList);
    }

    public static void showPropertiesDialog(Activity activity) {
        // Initialize the dialog
        RecycleBinPropertiesDialog dialog = new RecycleBinPropertiesDialog(activity);

        // Show the dialog
        dialog.show();
    }

    /**
     * Returns the first mapping whose fileName equals fileNameToFind. It returns null when no
     * mapping matches or the stored list is empty.
     */
    public static RecycleBinMapping findMappingByFileName(Activity activity,String fileNameToFind) {
        List<RecycleBinMapping> recycleBinMappingsList = loadMappings(activity);
        int indexToFind = -1; // Initialize with a value that indicates "not found"
        for (RecycleBinMapping mapping : recycleBinMappingsList) {
            UiUtils.noOp("RecycleBinMapping mapping ", mapping.toString());
            if (mapping.fileName.equals(fileNameToFind)) {
                indexToFind = recycleBinMappingsList.indexOf(mapping);
                break; // Exit the loop once the item is found
            }
        }

        // Return the item if found (indexToFind >= 0)
        if (indexToFind != -1) {
            return recycleBinMappingsList.get(indexToFind);
        }
        return null;
    }

    /**
     * Writes an empty list, then reloads it only to log the size. The reload already sees the
     * write, because apply updates the in-memory preferences at once.
     */
    public static void clearMappings(Activity activity) {
        List<RecycleBinMapping> recycleBinMappingsList = new ArrayList<>();
        saveMappings(activity, recycleBinMappingsList);
        recycleBinMappingsList = loadMappings(activity);
        UiUtils.noOp("clearMappingPref size ", "cleared new size="+recycleBinMappingsList.size());
    }

    /**
     * Serializes the whole list with Gson under the key recyclebinMappings and replaces any
     * earlier value. apply writes memory at once and disk in the background.
     */
    public static void saveMappings(Activity activity, List<RecycleBinMapping> recycleBinMappingsList) {
        // Initialize SharedPreferences
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(activity);

        SharedPreferences.Editor editor = pref.edit();
        // Save the list to SharedPreferences
        Gson gson = new Gson();
        String json = gson.toJson(recycleBinMappingsList);
        editor.putString("recyclebinMappings", json);
        editor.apply();
    }

    public static List<RecycleBinMapping> loadMappings(Activity activity) {
        List<RecycleBinMapping> recycleBinMappingsList = new ArrayList<>();

        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(activity);

        Gson gson = new Gson();
        String json = pref.getString("recyclebinMappings", "");

        // A missing key yields the empty default, so an empty list is returned before the first
        // save without calling Gson.
        if (json.isEmpty()) {
            // If no data is found, return an empty ArrayList
            return new ArrayList<>();
        }

        // Define a type token for the list and deserialize using Gson
        Type type = new TypeToken<List<RecycleBinMapping>>() {
        }.getType();
        // The TypeToken keeps the element type, so Gson rebuilds RecycleBinMapping objects rather
        // than generic maps.
        recycleBinMappingsList = gson.fromJson(json, type);

        return recycleBinMappingsList;
    }

    /**
     * Only a fileCount of exactly 1 gets the singular wording; any other count, 0 included, gets
     * the multiple-items title. Yes goes to ConfirmDeleteClickListener and No to
     * DismissDialogClickListener.
     */
    public static void confirmDelete(Activity activity, int fileCount) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setCancelable(false);
        if (fileCount == 1) {
            builder.setTitle("Delete file");
            builder.setMessage("Are you sure you want to permanently delete this file?");
        } else {
            builder.setTitle("Delete multiple items");
            builder.setMessage("Are you sure you want to permanently delete this files?");
        }

        builder.setPositiveButton("Yes", new ConfirmDeleteClickListener(activity));

        builder.setNegativeButton("No", new DismissDialogClickListener());

        // create and show the alert dialog
        builder.show();
    }

    /**
     * Creates the recycle bin folder under external storage if it is missing, then asks for
     * confirmation. The Yes listener receives that folder rather than a list of files.
     */
    public static void confirmRestore(RecycleBinActivity recycleBinActivity, int fileCount) {
        File recycleBinDir = new File(
                Environment.getExternalStorageDirectory().toString()
                        + "/Desktop File Manager/Recycle Bin/");

        if (!recycleBinDir.exists()) {
            recycleBinDir.mkdirs();
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(recycleBinActivity);
        builder.setCancelable(false);
        recycleBinDir.listFiles();
        if (fileCount == 1) {
            builder.setTitle("Restore file");
            builder.setMessage("Are you sure you want to restore this file?");
        } else {
            builder.setTitle("Restore multiple items");
            builder.setMessage("Are you sure you want to restore this files?");
        }

        builder.setPositiveButton("Yes", new RestoreAllClickListener(recycleBinDir, recycleBinActivity));
        builder.setNegativeButton("No", new CancelDialogClickListener());
        // create and show the alert dialog
        builder.show();
    }

    /**
     * Same dialog as confirmRestore, but the wording depends on selectedFiles.size(). Yes passes
     * the selected files to RestoreSelectedClickListener.
     */
    public static void confirmRestoreFiles(RecycleBinActivity recycleBinActivity, ArrayList<File> selectedFiles) {
        AlertDialog.Builder builder = new AlertDialog.Builder(recycleBinActivity);
        builder.setCancelable(false);
        if (selectedFiles.size() == 1) {
            builder.setTitle("Restore file");
            builder.setMessage("Are you sure you want to restore this file?");
        } else {
            builder.setTitle("Restore multiple items");
            builder.setMessage("Are you sure you want to restore this files?");
        }

        builder.setPositiveButton("Yes", new RestoreSelectedClickListener(selectedFiles, recycleBinActivity));

        builder.setNegativeButton("No", new CloseDialogClickListener());

        // create and show the alert dialog
        builder.show();
    }


}
