package com.jaldavia.computerfilemanager.thisPC;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.jaldavia.computerfilemanager.R;

/**
 * Expands or collapses the details panel of the progress dialog.
 */
class DetailsToggleListener implements View.OnClickListener {
    final MoveToRecycleBinTask holder;

    DetailsToggleListener(final MoveToRecycleBinTask holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        // The panel's visibility decides the state, and the label and arrow follow it. Collapsed
        // shows "More details" with an up arrow; expanded shows "Fewer details" with a down arrow.
        if (this.holder.progressDialog.findViewById(R.id.toggleCurrentViewPanel).getVisibility() == View.VISIBLE) {
            this.holder.progressDialog.findViewById(R.id.toggleCurrentViewPanel).setVisibility(View.GONE);
            ((TextView) this.holder.toggleStatusText.get()).setText("More details");
            ((ImageView) this.holder.toggleViewImage.get()).setImageResource(R.drawable.ic_keyboard_arrow_up_white_18dp);
        } else {
            this.holder.progressDialog.findViewById(R.id.toggleCurrentViewPanel).setVisibility(View.VISIBLE);
            ((TextView) this.holder.toggleStatusText.get()).setText("Fewer details");
            ((ImageView) this.holder.toggleViewImage.get()).setImageResource(R.drawable.ic_keyboard_arrow_down_white_18dp);
        }
    }
}
