/*
 * Click handler of the new folder dialog's create button: it reads the typed name and asks
 * FileActions.createFolder to make it under the activity's currentFolder. It then either closes
 * the dialog and reloads the listing, or keeps the dialog open with an error. The dialog and
 * activity are fixed at construction.
 */
package com.jaldavia.computerfilemanager.helpers;

import android.app.Dialog;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.EditText;

import com.jaldavia.computerfilemanager.R;
import com.jaldavia.computerfilemanager.thisPC.ThisPCActivity;

final class NewFolderClickListener implements View.OnClickListener {
    final EditText nameInput;
    final ThisPCActivity activity;
    final Dialog dialog;

    NewFolderClickListener(EditText nameInput, ThisPCActivity activity, Dialog dialog) {
        this.nameInput = nameInput;
        this.activity = activity;
        this.dialog = dialog;
    }

    /**
     * Creates a folder named by the input inside the current folder. Empty input does nothing and
     * leaves the dialog open.
     */
    @Override
    public void onClick(View v) {
        String name =nameInput.getText().toString();
        // Only the length is checked, so a name made only of spaces still goes to createFolder.
        if (name.length() > 0) {
            if(FileActions.createFolder(name,activity.currentFolder.toString(),activity)){
                dialog.dismiss();
                // The listing is reloaded only when an adapter already exists.
                if (activity.fileAdapter != null) activity.loadFolder(
                        activity.currentFolder.toString());
            }
            else {
                // When creation fails, the dialog stays open: the field shakes, shows an error and
                // is cleared for a new try.
                nameInput.startAnimation(
                        AnimationUtils.loadAnimation(activity, R.anim.shake_animation));
                // Every false result from createFolder gets this same message, whatever the cause.
                nameInput.setError("Try with another name!" + "File exists");
                nameInput.setText("");
            }
        }
    }
}
