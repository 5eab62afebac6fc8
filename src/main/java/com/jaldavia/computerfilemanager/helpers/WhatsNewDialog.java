/*
 * Shows the what's-new dialog over an activity while keeping its system bar state; the OK button
 * closes it through WhatsNewDismissListener.
 */
package com.jaldavia.computerfilemanager.helpers;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.view.WindowManager;

import com.jaldavia.computerfilemanager.R;

public class WhatsNewDialog {

    private Activity activity;

    public WhatsNewDialog(Activity activity) {
        this.activity = activity;
    }

    public void show(){
        Dialog dialog = new Dialog(activity);
        dialog.setContentView(R.layout.whats_new);

        dialog.findViewById(R.id.ok).setOnClickListener(new WhatsNewDismissListener(this, dialog));
        // The transparent window background lets the layout's own shape show without the default
        // frame.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        // The window stays non-focusable while it is shown so it does not reset the activity's
        // hidden system bars; the activity's visibility flags are then copied over and focus is
        // restored.
        dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);

        UiUtils.showDialogIfActive(activity, dialog);
        dialog.getWindow().
                getDecorView().setSystemUiVisibility(activity.getWindow().getDecorView().getSystemUiVisibility());
        dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);

    }
}
