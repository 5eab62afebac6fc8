/*
 * Toggles the details panel of the restore progress dialog. Each click flips
 * toggleCurrentViewPanel between visible and gone, and updates the label text and arrow icon
 * together.
 */
package com.jaldavia.computerfilemanager.recycleBin;

import android.view.View;

import com.jaldavia.computerfilemanager.R;

class ToggleMoveDetailsClickListener implements View.OnClickListener {
    final RecycleBinRestoreTask recycleBinRestoreTask;

    ToggleMoveDetailsClickListener(RecycleBinRestoreTask recycleBinRestoreTask) {
        this.recycleBinRestoreTask = recycleBinRestoreTask;
    }

    @Override
    public void onClick(View v) {
        // The panel's current visibility alone decides the branch. Anything other than VISIBLE,
        // INVISIBLE included, is treated as hidden and gets shown.
        if (recycleBinRestoreTask.progressDialog
                .findViewById(R.id.toggleCurrentViewPanel).getVisibility() == View.VISIBLE) {
            // Collapsing sets "More details" and an up arrow, so the label always describes what
            // the next click will do.
            recycleBinRestoreTask.progressDialog.findViewById(
                    R.id.toggleCurrentViewPanel).setVisibility(View.GONE);
            recycleBinRestoreTask.toggleStatusView.get().setText("More details");
            recycleBinRestoreTask.toggleImage
                    .get()
                    .setImageResource(
                            R.drawable.ic_keyboard_arrow_up_white_18dp);
        } else {
            // Expanding sets "Fewer details" and a down arrow, so the label and icon stay in step
            // with the panel.
            recycleBinRestoreTask.progressDialog.findViewById(
                    R.id.toggleCurrentViewPanel).setVisibility(View.VISIBLE);
            recycleBinRestoreTask.toggleStatusView.get().setText("Fewer details");
            recycleBinRestoreTask.toggleImage
                    .get()
                    .setImageResource(
                            R.drawable.ic_keyboard_arrow_down_white_18dp);
        }
    }

}
