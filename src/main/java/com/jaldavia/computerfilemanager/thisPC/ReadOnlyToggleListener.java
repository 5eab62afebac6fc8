/*
 * Tracks whether the Read-only switch in PropertiesDialog differs from its starting readOnly
 * value, and sets the Apply button's look and enabled state from all pending flags.
 * FileNameWatcher also calls it directly, passing the switch's current state, to refresh Apply
 * after typing.
 */
package com.jaldavia.computerfilemanager.thisPC;

import android.graphics.Color;
import android.widget.CompoundButton;

import com.jaldavia.computerfilemanager.R;

class ReadOnlyToggleListener implements CompoundButton.OnCheckedChangeListener {

    final PropertiesDialog owner;

    ReadOnlyToggleListener(PropertiesDialog owner){this.owner = owner;}

    /**
     * May run without any real toggle when FileNameWatcher calls it, so the outcome depends only
     * on the current state and flags.
     */
    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean status) {

        // A status equal to readOnly means the switch is back at its starting value, so its
        // pending change is cleared.
        if (status == owner.readOnly) {

            // Only this listener writes readOnlyChanged; hiddenChanged and changed are read, never
            // written, here.
            owner.readOnlyChanged = false;

            // Apply stays enabled while hiddenChanged or changed still records a pending change.
            if (owner.hiddenChanged || owner.changed) {

                // Another change is still pending, so Apply keeps its enabled drawable and black
                // text.
                owner.applyText.setBackground(owner.context.getResources().getDrawable(R.drawable.windows_style_button_background));
                owner.applyText.setTextColor(owner.context.getResources().getColor(R.color.black));
                owner.applyText.setEnabled(true);

            } else {

                // Nothing is pending: the disabled drawable goes with a dimmed text colour and
                // setEnabled(false).
                owner.applyText.setBackground(owner.context.getResources().getDrawable(R.drawable.windows_style_button_disabled_background));
                owner.applyText.setTextColor(Color.parseColor("#66000000"));
                owner.applyText.setEnabled(false);
            }

        } else {

            // Any difference from the starting value enables Apply.
            owner.readOnlyChanged = true;
            owner.applyText.setBackground(owner.context.getResources().getDrawable(R.drawable.windows_style_button_background));
            owner.applyText.setTextColor(owner.context.getResources().getColor(R.color.black));
            owner.applyText.setEnabled(true);
        }
    }
}
