/*
 * Apply button of the single-item properties dialog. It reads the pending flags and new values
 * from the PropertiesDialog owner and updates the file in a fixed order. It then writes the final
 * path back to owner.files, so the next Apply starts from that path, and reloads the activity's
 * current folder.
 */
package com.jaldavia.computerfilemanager.thisPC;

import android.view.View;

import com.jaldavia.computerfilemanager.helpers.FileActions;

import java.io.File;

/**
 * Applies the pending changes of a single item: the new name, then Hidden (a leading dot) on the
 * renamed item, then Read-only. The dialog stays open and the folder is reloaded.
 */
class ApplyClickListener implements View.OnClickListener {

    final PropertiesDialog owner;

    ApplyClickListener(PropertiesDialog owner){this.owner = owner;}

    @Override
    public void onClick(View view) {
        ThisPCActivity activity = (ThisPCActivity) owner.context;
        File file = owner.files.get(0);
        if (owner.changed) {
            String newName = owner.fileNameField.getText().toString();
            // renameTo would replace an existing item, so an empty or taken name is refused.
            if (newName.length() == 0 || new File(file.getParent(), newName).exists()) {
                owner.fileNameField.setError("Enter different name!" + "File exists");
                // Returning here leaves the hidden and read-only changes pending, since nothing
                // after this line runs.
                return;
            }
            FileActions.renameFile(file, newName, activity);
            // The later steps act on the new path; for example, a.txt renamed to b.txt and then
            // hidden becomes .b.txt.
            file = new File(file.getParent(), newName);
            owner.changed = false;
        }
        if (owner.hiddenChanged) {
            if (owner.hiddenCheckBox.isChecked()) {
                FileActions.hideFile(file, "." + file.getName(), activity);
                file = new File(file.getParent(), "." + file.getName());
            } else {
                // Unhiding drops the first character, so .b.txt becomes b.txt.
                FileActions.unhideFile(file, file.getName().substring(1), activity);
                file = new File(file.getParent(), file.getName().substring(1));
            }
            owner.hidden = owner.hiddenCheckBox.isChecked();
            owner.hiddenChanged = false;
        }
        if (owner.readOnlyChanged) {
            // A checked Read-only box clears write permission, and an unchecked one sets it back.
            file.setWritable(!owner.readOnlyCheckBox.isChecked());
            owner.readOnly = owner.readOnlyCheckBox.isChecked();
        }
        owner.files.set(0, file);
        // Nothing is pending now, so the Read-only box's listener clears its flag and greys Apply.
        new ReadOnlyToggleListener(owner).onCheckedChanged(owner.readOnlyCheckBox, owner.readOnlyCheckBox.isChecked());
        activity.loadFolder(activity.currentFolder.toString());
    }
}
