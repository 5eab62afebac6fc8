/*
 * Shows or hides the details panel of the task's progress dialog, and sets the label and arrow to
 * offer the opposite action.
 */
package com.jaldavia.computerfilemanager.thisPC;

import android.view.View;

import com.jaldavia.computerfilemanager.R;

class DetailsToggleListener implements View.OnClickListener {
    final MoveToRecycleBinTask holder;

    DetailsToggleListener(final MoveToRecycleBinTask holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        // Only VISIBLE counts as shown, so INVISIBLE and GONE both lead to the else branch, which
        // makes the panel VISIBLE. The panel is looked up again from the dialog on every call
        // rather than kept in a field.
        if (this.holder.progressDialog.findViewById(R.id.toggleCurrentViewPanel).getVisibility() == View.VISIBLE) {
            this.holder.progressDialog.findViewById(R.id.toggleCurrentViewPanel).setVisibility(View.GONE);
            this.holder.toggleStatusText.get().setText("More details");
            this.holder.toggleViewImage.get().setImageResource(R.drawable.ic_keyboard_arrow_up_white_18dp);
        } else {
            this.holder.progressDialog.findViewById(R.id.toggleCurrentViewPanel).setVisibility(View.VISIBLE);
            this.holder.toggleStatusText.get().setText("Fewer details");
            this.holder.toggleViewImage.get().setImageResource(R.drawable.ic_keyboard_arrow_down_white_18dp);
        }
    }
}
