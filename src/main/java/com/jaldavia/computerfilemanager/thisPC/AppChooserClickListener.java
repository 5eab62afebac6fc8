/*
 * Handles a tap on one app in the share chooser: it points the adapter's shared intent at the
 * chosen app's activity, closes the dialog, clears the host's file selection when the host allows
 * it, then launches the intent.
 */
package com.jaldavia.computerfilemanager.thisPC;

import android.content.ComponentName;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.view.View;

class AppChooserClickListener implements View.OnClickListener {
    final ShareAppAdapter ref;
    final int index;

    AppChooserClickListener(ShareAppAdapter shareAppAdapter, int x) {
        ref = shareAppAdapter;
        index = x;
    }

    @Override
    public void onClick(View view) {
        ResolveInfo res = ref.resolveInfos.get(index);
        if (res != null) {
            ActivityInfo activity = res.activityInfo;
            ComponentName name = new ComponentName(activity.applicationInfo.packageName,
                    activity.name);
            ref.intent.setComponent(name);
        }
        // If the entry at index is null, the component is left as it was and the intent still
        // launches after the dialog closes.
        ref.dialog.dismiss();
        try {
            ((ThisPCActivity)ref.activity)
                    .clearSelection();
        } catch (Exception e) {
            // the host activity may not be a ThisPCActivity
        }
        ref.activity.startActivity(ref.intent);
    }
}
