/*
 * Closes the given ThisPCActivity by calling its finish method when the attached view is clicked.
 */
package com.jaldavia.computerfilemanager.thisPC;

import android.view.View;

class FinishClickListener implements View.OnClickListener {

    final ThisPCActivity activity;

    FinishClickListener(ThisPCActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
