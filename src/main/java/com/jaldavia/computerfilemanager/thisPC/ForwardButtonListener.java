/*
 * Moves forward by loading the first entry of the activity's backStack and then removing it, so
 * the list is consumed from its head.
 */
package com.jaldavia.computerfilemanager.thisPC;

import android.view.View;
import android.widget.Toast;

import com.jaldavia.computerfilemanager.helpers.UiUtils;

import java.io.File;

class ForwardButtonListener implements View.OnClickListener {

    final ThisPCActivity activity;

    ForwardButtonListener(ThisPCActivity p_activity) {
        activity = p_activity;
    }

    @Override
    public void onClick(View v) {

        // Each entry, along with the current stack size, is passed to UiUtils.noOp before
        // navigating.
        for (File temp : activity.backStack) {
            UiUtils.noOp("myPCForwardButton", "---------------" + activity.backStack.size());
            UiUtils.noOp("myPCForwardButton", temp.toString());
        }
        try {
            // Loading comes before removal, so if loadFolder throws, the entry stays in the list.
            activity.loadFolder(activity.backStack.get(0).toString());
            activity.backStack.remove(0);
            UiUtils.noOp("myPCForwardButton", "removed obj at position 0");
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(activity.activityContext, "myPCForwardButton Exception", Toast.LENGTH_SHORT).show();
        }

    }
}
