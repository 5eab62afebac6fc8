/*
 * Expands or collapses the details panel of the delete progress dialog, keeping its label and
 * arrow in step with the panel's visibility.
 */
package com.jaldavia.computerfilemanager.thisPC;

import android.view.View;

import com.jaldavia.computerfilemanager.R;

class ToggleDetailsListener implements View.OnClickListener {

    final PermanentDeleteTask task;

    ToggleDetailsListener(PermanentDeleteTask p_task) {
        task = p_task;
    }

    @Override
    public void onClick(View v) {

        // Only VISIBLE counts as open; GONE and INVISIBLE both lead to the expand branch.
        if (task.progressDialog.findViewById(R.id.toggleCurrentViewPanel).getVisibility() == View.VISIBLE) {
            task.progressDialog.findViewById(R.id.toggleCurrentViewPanel).setVisibility(View.GONE);
            // Collapsed means "More details" with the up arrow; expanded means "Fewer details"
            // with the down arrow.
            task.detailsStatusText.get().setText("More details");
            task.toggleImage.get().setImageResource(R.drawable.ic_keyboard_arrow_up_white_18dp);
        } else {
            task.progressDialog.findViewById(R.id.toggleCurrentViewPanel).setVisibility(View.VISIBLE);
            task.detailsStatusText.get().setText("Fewer details");
            task.toggleImage.get().setImageResource(R.drawable.ic_keyboard_arrow_down_white_18dp);
        }
    }
}
