/*
 * Sends a tap on the on-screen back view to the activity's own onBackPressed handling.
 */
package com.jaldavia.computerfilemanager.thisPC;

import android.view.View;

class ThisPCBackPressListener implements View.OnClickListener {

    final ThisPCActivity activity;

    ThisPCBackPressListener(ThisPCActivity p_activity) {
        activity = p_activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
