/*
 * Hides ThisPCActivity's quick access size helper view on tap; it undoes what
 * ShowQuickAccessHelperListener makes visible.
 */
package com.jaldavia.computerfilemanager.thisPC;

import android.view.View;

import com.jaldavia.computerfilemanager.R;

class HideQuickAccessHelperListener implements View.OnClickListener {
    final ThisPCActivity activity;
    HideQuickAccessHelperListener(ThisPCActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onClick(View view) {
        activity.findViewById(R.id.quickAccessSizeHelper).setVisibility(View.GONE);
    }
}
