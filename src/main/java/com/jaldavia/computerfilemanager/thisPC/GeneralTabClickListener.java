/*
 * Forwards any click to resetToGeneralTab on the PropertiesDialog it was built with.
 */
package com.jaldavia.computerfilemanager.thisPC;

import android.view.View;

class GeneralTabClickListener implements View.OnClickListener {

    final PropertiesDialog owner;

    GeneralTabClickListener(PropertiesDialog owner){this.owner = owner;}

    @Override
    public void onClick(View view) {
        owner.resetToGeneralTab();
    }
}
