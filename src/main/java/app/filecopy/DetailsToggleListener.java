/*
 * Click handler that expands or collapses the paste dialog's details panel and flips the toggle
 * label and arrow icon to match.
 */
package app.filecopy;

import android.view.View;

import com.jaldavia.computerfilemanager.R;

class DetailsToggleListener implements View.OnClickListener {
    final CopyTask task;

    DetailsToggleListener(CopyTask task) {
        this.task = task;
    }

    @Override
    public void onClick(View v) {
        // The panel's own visibility is the toggle state, so no separate flag can drift out of
        // step with it.
        if (task.pasteDialog.findViewById(R.id.toggleCurrentViewPanel).getVisibility() == View.VISIBLE) {
            task.pasteDialog.findViewById(R.id.toggleCurrentViewPanel).setVisibility(View.GONE);
            task.toggleDetailsView.get().setText("More details");
            task.toggleIconView.get().setImageResource(R.drawable.ic_keyboard_arrow_up_white_18dp);
        } else {
            // Both GONE and INVISIBLE land here, so either state opens the panel.
            task.pasteDialog.findViewById(R.id.toggleCurrentViewPanel).setVisibility(View.VISIBLE);
            task.toggleDetailsView.get().setText("Fewer details");
            task.toggleIconView.get().setImageResource(R.drawable.ic_keyboard_arrow_down_white_18dp);
        }
    }
}
