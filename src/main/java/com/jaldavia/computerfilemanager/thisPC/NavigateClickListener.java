/*
 * When clicked, asks the ThisPCActivity to navigate up from its currentFolder, which is read at
 * click time.
 */
package com.jaldavia.computerfilemanager.thisPC;

import android.view.View;

class NavigateClickListener implements View.OnClickListener {

    final ThisPCActivity activity;

    NavigateClickListener(ThisPCActivity activity){this.activity = activity;}

    @Override
    public void onClick(View view) {
        activity.navigateUp(activity.currentFolder);


    }
}
