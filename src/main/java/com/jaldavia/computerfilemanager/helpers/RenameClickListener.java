/*
 * Handles the confirm click of a rename dialog: it checks the typed name, rejects one already used
 * in the same folder, and then renames through FileActions.performRename. When the extension
 * changes it first asks in a non-cancelable AlertDialog, whose Yes button goes to
 * ConfirmRenameListener with the new name and whose No button goes to CancelListener.
 */
package com.jaldavia.computerfilemanager.helpers;

import android.app.Dialog;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.EditText;

import com.jaldavia.computerfilemanager.thisPC.ThisPCActivity;

import java.io.File;

final class RenameClickListener implements View.OnClickListener {
    final EditText nameInput;
    final File file;
    final ThisPCActivity activity;
    final Dialog dialog;

    RenameClickListener(EditText nameInput, File file, ThisPCActivity activity, Dialog dialog) {
        this.nameInput = nameInput;
        this.file = file;
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // An empty field shows an error on the input and returns, leaving the rename dialog open.
        if (this.nameInput.getText().length() == 0) {
            this.nameInput.setError("Enter name!");
            return;
        }
        if (this.nameInput.getText() == null || this.nameInput.getText().length() <= 0) {
            return;
        }
        String newName = this.nameInput.getText().toString();
        File[] listFiles = new File(this.file.getParent()).listFiles();
        int nameTaken = 0;

        // Comparison is exact and case-sensitive against every entry in the parent folder, the
        // file itself included, so keeping the current name is also rejected.
        for (int i = 0; i < listFiles.length; i++) {
            if (listFiles[i].getName().equals(newName)) {
                this.nameInput.setError("Enter different name!" + "File exists");
                nameTaken = 1;
                break;
            }
        }

        if (nameTaken != 0) {
            return;
        }

        // The extension runs from the last dot to the end: photo.jpg gives .jpg and archive.tar.gz
        // gives .gz; with no dot, lastIndexOf returns -1, substring throws, and the extension
        // stays empty.
        String oldExtension = "";
        try {
            oldExtension = this.file.getName().substring(this.file.getName().lastIndexOf("."));
        } catch (Exception ignored) {
        }
        String newExtension = "";
        try {
            newExtension = newName.substring(newName.lastIndexOf("."));
        } catch (Exception ignored) {
        }

        // Example: a.txt to b.txt renames at once, while a.txt to a.md or to a asks first.
        if (!oldExtension.equals(newExtension)) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this.activity);
            builder.setCancelable(false);
            builder.setTitle("Confirm Rename");
            builder.setMessage("Are you sure you want to change the file's extension?");
            builder.setPositiveButton("Yes", new ConfirmRenameListener(this, newName));
            builder.setNegativeButton("No", new CancelListener(this));
            builder.show();
        } else {
            FileActions.performRename(this.activity, this.file, newName, this.dialog, this.activity.selectionMode, this.activity);
        }
    }
}
