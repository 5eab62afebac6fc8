/*
 * Click handler for the progress dialog's details toggle: it flips the details panel between shown
 * and gone and keeps the toggle's label and arrow icon in step.
 */
package app.filecopy;

import android.view.View;

import com.jaldavia.computerfilemanager.R;

class TogglePanelClick implements View.OnClickListener {
    final MoveTask task;

    TogglePanelClick(MoveTask pasteTask) {
        this.task = pasteTask;
    }

    @Override
    public void onClick(View v) {
        // Visibility is read from the dialog on each click, so the panel's current state picks the
        // branch; any state other than VISIBLE, INVISIBLE included, leads to showing it.
        if (task.progressDialog.findViewById(R.id.toggleCurrentViewPanel).getVisibility() == View.VISIBLE) {
            task.progressDialog.findViewById(R.id.toggleCurrentViewPanel).setVisibility(View.GONE);
            task.detailsToggleView.get().setText("More details");
            task.detailsToggleIcon.get().setImageResource(R.drawable.ic_keyboard_arrow_up_white_18dp);
        } else {
            task.progressDialog.findViewById(R.id.toggleCurrentViewPanel).setVisibility(View.VISIBLE);
            task.detailsToggleView.get().setText("Fewer details");
            task.detailsToggleIcon.get().setImageResource(R.drawable.ic_keyboard_arrow_down_white_18dp);
        }
    }
}
