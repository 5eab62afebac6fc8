/*
 * Static helpers behind This PC file and Quick Access actions: making folders, renaming, hiding
 * and unhiding by renaming within the same parent, and pinning or unpinning paths. The two input
 * dialogs read the activity's currentFolder or the chosen file, wire their buttons to listener
 * objects and are shown at full screen width. Pin and unpin load the favorites list from
 * FileUtils, change it in memory and save it back whole, while clearing saves an empty list. Most
 * outcomes are reported as short toasts; only createFolder returns a result.
 */
package com.jaldavia.computerfilemanager.helpers;

import android.app.Activity;
import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.jaldavia.computerfilemanager.R;
import com.jaldavia.computerfilemanager.thisPC.FileUtils;
import com.jaldavia.computerfilemanager.thisPC.PropertiesDialog;
import com.jaldavia.computerfilemanager.thisPC.ThisPCActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class FileActions {

    /**
     * Joins dir and folderName with a slash, e.g. "/sdcard" and "A" give "/sdcard/A". Returns
     * false with no toast if that path exists or mkdir fails; mkdir makes only the last element,
     * so dir must already exist. On success the listing reloaded is currentFolder's, whatever dir
     * was.
     */
    static boolean createFolder(String folderName, String dir, ThisPCActivity activity) {
        boolean success = false;
        File file = new File(dir + "/" + folderName);
        if (!file.exists()) {
            success = file.mkdir();

            if (success) {
                Toast.makeText(activity, "Creating Folder", Toast.LENGTH_SHORT).show();
                activity.loadFolder(activity.currentFolder.toString());
            }
        }
        return success;
    }

    /**
     * newName is resolved against the old parent, so a name holding a slash points into a
     * subfolder. Failure shows only as a false from renameTo, and the listing is not reloaded
     * here.
     */
    public static void renameFile(File file, String newName, ThisPCActivity activity) {
        String directoryName = file.getParent();
        File newFile = new File(directoryName, newName);
        if (file.exists()) {
            boolean success = file.renameTo(newFile);
            if (success) {
                Toast.makeText(activity, "Rename successful", Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(activity, "File cannot be hidden.Error from device end!", Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(activity, "Source file does not exist", Toast.LENGTH_SHORT).show();
        }
    }

    public static void showNewFolderDialog(ThisPCActivity activity) {
        Dialog dialog = new Dialog(activity);
        // It must be requested before setContentView, or the platform throws.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.new_folder_view);
        EditText newFolderrName = dialog.findViewById(R.id.newFolderrName);

        File[] files = activity.currentFolder.listFiles();
        int folderExist = 0;

        // The default name counts subfolders only: 3 folders give "New_Folder(4)". Files are not
        // counted, and the name may already exist. A folder that cannot be listed counts none.
        if (files != null) {
            for (File file : files) {
                if (file.isDirectory()) {
                    folderExist++;
                }
            }
        }
        newFolderrName.setText("New_Folder(" + (folderExist + 1) + ")");
        // Puts the cursor after the suggested text, e.g. after "New_Folder(4)", so typing extends
        // it.
        newFolderrName.setSelection(newFolderrName.length());

        Button okButton = dialog.findViewById(R.id.ok);
        Button cancelButton = dialog.findViewById(R.id.cancel);


        okButton.setOnClickListener(new NewFolderClickListener(newFolderrName, activity, dialog));
        cancelButton.setOnClickListener(new DismissListener(dialog));
        dialog.show();
        // Set once the dialog is shown.
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    /**
     * Same rename in place as renameFile with its own success toast; whether the result is hidden
     * rests only on the newName given.
     */
    public static void hideFile(File file, String newName, ThisPCActivity activity) {
        String directoryName = file.getParent();
        File newFile = new File(directoryName, newName);
        if (file.exists()) {
            boolean success = file.renameTo(newFile);
            if (success) {
                Toast.makeText(activity, "Hide successful", Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(activity, "File cannot be hidden.Error from device end!", Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(activity, "Source file does not exist", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * List.remove drops only the first equal entry, and an absent path leaves the list as it was;
     * either way the list is saved, with no toast.
     */
    public static void removeBookmark(String path, Activity activity) {
        List<String> favorites = FileUtils.loadFavorites(activity);
        favorites.remove(path);
        FileUtils.saveFavorites(activity, favorites);
    }

    /**
     * Mirror of hideFile: a rename in place to the name the caller supplies, with its own toast.
     */
    public static void unhideFile(File file, String newName, ThisPCActivity activity) {
        String directoryName = file.getParent();
        File newFile = new File(directoryName, newName);
        if (file.exists()) {
            boolean success = file.renameTo(newFile);
            if (success) {
                Toast.makeText(activity, "Unhide successful", Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(activity, "File cannot be hidden.Error from device end!", Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(activity, "Source file does not exist", Toast.LENGTH_SHORT).show();
        }
    }

    public static void showRenameDialog(final File file, ThisPCActivity activity) {
        Dialog dialog = new Dialog(activity);
        // The back key and outside touches cannot close this dialog, so only the two button
        // listeners end it.
        dialog.setCancelable(false);
        View view = LayoutInflater.from(activity).inflate(R.layout.file_rename_dialog, null);
        EditText nameInput = view.findViewById(R.id.getAlbumname_dialog);
        Button okButton = view.findViewById(R.id.okButton);
        Button cancelButton = view.findViewById(R.id.cancelButton);
        // Starts with the current name and the cursor at its end.
        nameInput.setText(file.getName());
        nameInput.setSelection(nameInput.length());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(view);

        cancelButton.setOnClickListener(new DismissAndRefreshListener(dialog, activity));
        okButton.setOnClickListener(new RenameClickListener(nameInput, file, activity, dialog));

        dialog.show();
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    /**
     * Toasts go through activity while selection and reloading go through activity1. On success
     * any selection is cleared, the dialog closes and the folder reloads; on failure the same
     * happens after a toast but without the reload; if the source is gone only a toast shows and
     * the dialog stays open.
     */
    public static void performRename(ThisPCActivity activity, File file, String newName, Dialog dialog, boolean selectionMode, ThisPCActivity activity1) {
        String directoryName = file.getParent();
        File newFile = new File(directoryName, newName);

        if (file.exists()) {
            Boolean success = file.renameTo(newFile);
            if (success) {
                if (selectionMode) {
                    activity1.clearSelection();
                }

                dialog.dismiss();
                activity1.loadFolder(activity1.currentFolder.toString());
            } else {
                Toast.makeText(activity, "File cannot be Renamed.Please try again later", Toast.LENGTH_SHORT).show();

                if (selectionMode) {
                    activity1.clearSelection();
                }
                dialog.dismiss();
            }
        } else {
            Toast.makeText(activity, "Source file does not exist", Toast.LENGTH_SHORT).show();
        }
    }


    /**
     * Appends path only when absent, so repeated pins add no duplicate; the toast and the save
     * still happen, so repinning reports success and rewrites the same list.
     */
    public static void addBookmark(String path, Activity activity) {
        List<String> favorites = FileUtils.loadFavorites(activity);
        if (!favorites.contains(path)) {
            favorites.add(path);
        }

        Toast.makeText(activity, "Pinned to Quick Access", Toast.LENGTH_SHORT).show();

        FileUtils.saveFavorites(activity, favorites);
    }

    /**
     * Replaces the stored favorites with an empty list, so nothing needs loading first.
     */
    public static void clearBookmarks(Activity activity) {
        FileUtils.saveFavorites(activity, new ArrayList<>());
        Toast.makeText(activity, "Quick Access bookmarks cleared", Toast.LENGTH_SHORT).show();
    }


    public static void showFileListDialog(ThisPCActivity activity, ArrayList<File> files) {
        PropertiesDialog dialog = new PropertiesDialog(activity, files);
        dialog.show();
        // Whenever the properties dialog is dismissed, ThisPcDismissListener empties the cut and
        // copy lists and flags and ends any selection.
        dialog.setOnDismissListener(new ThisPcDismissListener(activity));
    }


}
