/*
 * Forwards any click to showDetailsTab on the PropertiesDialog it was built with.
 */
package com.jaldavia.computerfilemanager.thisPC;

import android.view.View;

class DetailsTabClickListener implements View.OnClickListener {

    final PropertiesDialog owner;

    DetailsTabClickListener(PropertiesDialog owner){this.owner = owner;}

    @Override
    public void onClick(View view) {
        owner.showDetailsTab();
    }
}
