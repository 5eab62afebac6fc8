/*
 * Keeps the properties dialog's Apply button in step with the confirm-on-delete checkbox. It marks
 * that setting changed when the box differs from the value loaded at open, and it greys out Apply
 * only when neither setting differs.
 */
package com.jaldavia.computerfilemanager.recycleBin;

import android.graphics.Color;
import android.widget.CompoundButton;

import com.jaldavia.computerfilemanager.R;

class ConfirmDeleteCheckListener implements CompoundButton.OnCheckedChangeListener {
    final RecycleBinPropertiesDialog dialog;

    ConfirmDeleteCheckListener(RecycleBinPropertiesDialog dialog) {
        this.dialog=dialog;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Example: the loaded value is true and the user unchecks the box, which marks it changed
        // and turns Apply on. Rechecking it restores the loaded value, and Apply then stays on
        // only if the permanent delete box is still changed.
        if(isChecked==dialog.confirmDeleteOriginal){
            dialog.confirmDeleteChanged = false;
            if(dialog.permanentDeleteChanged){
                dialog.applyButton.setBackground(dialog.context.getResources().getDrawable(R.drawable.windows_style_button_background));
                dialog.applyButton.setTextColor(dialog.context.getResources().getColor(R.color.black));
                dialog.applyButton.setEnabled(true);
            }else{
                // Apply is disabled as well as greyed, so clicks do nothing.
                dialog.applyButton.setBackground(dialog.context.getResources().getDrawable(R.drawable.windows_style_button_disabled_background));
                dialog.applyButton.setTextColor(Color.parseColor("#66000000"));
                dialog.applyButton.setEnabled(false);
            }

        }else{
            dialog.confirmDeleteChanged = true;
            dialog.applyButton.setBackground(dialog.context.getResources().getDrawable(R.drawable.windows_style_button_background));
            dialog.applyButton.setTextColor(dialog.context.getResources().getColor(R.color.black));
            dialog.applyButton.setEnabled(true);
        }
    }
}
