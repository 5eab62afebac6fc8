package com.jaldavia.computerfilemanager.thisPC;

import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;

import com.jaldavia.computerfilemanager.R;

/**
 * Marks a rename as pending while the name field differs from the item's name, and enables Apply
 * as the checkbox listeners do. Only a single item can be renamed; for several items the field
 * shows the counts instead.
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
        if (!owner.singleFile && !owner.singleFolder) {
            return;
        }
        owner.changed = !editable.toString().equals(owner.files.get(0).getName());
        if (owner.changed || owner.hiddenChanged || owner.readOnlyChanged) {

            owner.applyText.setBackground(owner.context.getResources().getDrawable(R.drawable.windows_style_button_background));
            owner.applyText.setTextColor(owner.context.getResources().getColor(R.color.black));
            owner.applyText.setEnabled(true);

        } else {

            owner.applyText.setBackground(owner.context.getResources().getDrawable(R.drawable.windows_style_button_disabled_background));
            owner.applyText.setTextColor(Color.parseColor("#66000000"));
            owner.applyText.setEnabled(false);
        }
    }
}
