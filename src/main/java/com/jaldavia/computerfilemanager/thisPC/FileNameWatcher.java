/*
 * Keeps PropertiesDialog's changed flag in step with the name field as the user types, then has
 * the Apply button recomputed from all pending flags.
 */
package com.jaldavia.computerfilemanager.thisPC;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Marks a rename as pending while the name field differs from the item's name. Only a single item
 * can be renamed; for several items the field shows the counts instead.
 */
class FileNameWatcher implements TextWatcher {

    final PropertiesDialog owner;

    FileNameWatcher(PropertiesDialog owner){this.owner = owner;}

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable editable) {
        // With a multi-item selection the changed flag is left as it is.
        if (!owner.singleFile && !owner.singleFolder) {
            return;
        }
        // Compares the whole text with the first item's current name, so typing the original name
        // back clears the flag; the match is case-sensitive, so "a.txt" against "A.txt" counts as
        // a change.
        owner.changed = !editable.toString().equals(owner.files.get(0).getName());
        // The Read-only box's listener sets Apply from all the pending changes, the name included.
        new ReadOnlyToggleListener(owner).onCheckedChanged(owner.readOnlyCheckBox, owner.readOnlyCheckBox.isChecked());
    }
}
