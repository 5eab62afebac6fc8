/*
 * Toggles the details panel of the delete progress dialog. Each click flips toggleCurrentViewPanel
 * between visible and gone, and sets the label and arrow icon to match.
 */
package com.jaldavia.computerfilemanager.recycleBin;

import android.view.View;

import com.jaldavia.computerfilemanager.R;

class ToggleDeleteDetailsClickListener implements View.OnClickListener {
    final RecycleBinDeleteTask recycleBinDeleteTask;

    ToggleDeleteDetailsClickListener(RecycleBinDeleteTask recycleBinDeleteTask) {
        this.recycleBinDeleteTask = recycleBinDeleteTask;
    }

    @Override
    public void onClick(View v) {
        // The panel's visibility is the only state kept. A panel that is INVISIBLE counts as
        // hidden and is shown by the else branch.
        if (recycleBinDeleteTask.progressDialog
                .findViewById(R.id.toggleCurrentViewPanel).getVisibility() == View.VISIBLE) {
            // Hiding the panel shows "More details" with an up arrow, so the next click expands
            // the panel again.
            recycleBinDeleteTask.progressDialog.findViewById(
                    R.id.toggleCurrentViewPanel).setVisibility(View.GONE);
            recycleBinDeleteTask.toggleStatusView.get().setText("More details");
            recycleBinDeleteTask.toggleImage
                    .get()
                    .setImageResource(
                            R.drawable.ic_keyboard_arrow_up_white_18dp);
        } else {
            // Showing the panel switches the label to "Fewer details" with a down arrow, matching
            // the collapse the next click will do.
            recycleBinDeleteTask.progressDialog.findViewById(
                    R.id.toggleCurrentViewPanel).setVisibility(View.VISIBLE);
            recycleBinDeleteTask.toggleStatusView.get().setText("Fewer details");
            recycleBinDeleteTask.toggleImage
                    .get()
                    .setImageResource(
                            R.drawable.ic_keyboard_arrow_down_white_18dp);
        }
    }
}
