/*
 * Drives PropertiesDialog's OK button by reusing ApplyClickListener whenever any of the three
 * pending flags is set.
 */
package com.jaldavia.computerfilemanager.thisPC;

import android.view.View;

/**
 * Applies what is pending, then closes. A refused name keeps the dialog open.
 */
class OkClickListener implements View.OnClickListener {

    final PropertiesDialog owner;

    OkClickListener(PropertiesDialog owner){this.owner = owner;}

    @Override
    public void onClick(View view) {
        if (owner.changed || owner.hiddenChanged || owner.readOnlyChanged) {
            new ApplyClickListener(owner).onClick(view);
        }
        // Read after Apply has run: if changed is still set, the dialog stays open.
        if (!owner.changed) {
            owner.dismiss();
        }
    }
}
