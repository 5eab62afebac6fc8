/*
 * Done-button handler for the view mode dialog. It stores list or grid mode through
 * ThisPCUtils.setListView, updates the settings screen's summary text and closes the dialog.
 */
package app.settings.ui;

import android.app.Dialog;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.jaldavia.computerfilemanager.R;
import com.jaldavia.computerfilemanager.thisPC.ThisPCUtils;

class ViewModeDoneClickListener implements View.OnClickListener {
  final ViewModeDialogClickListener parent;
  final CheckBox listCheck;
  final Dialog dialog;

  ViewModeDoneClickListener(ViewModeDialogClickListener parent, CheckBox listCheck, Dialog dialog) {
    this.parent = parent;
    this.listCheck = listCheck;
    this.dialog = dialog;
  }

  @Override
  public void onClick(View v) {
    // The list box alone decides. The paired listeners keep the grid box opposite, so an unchecked
    // list box means grid.
    if (listCheck.isChecked()) {
      // list view
      ThisPCUtils.setListView(parent.fragment.getActivity(), true);
      // Reaches the summary through the fragment's rootView, so the screen shows the choice at
      // once instead of waiting for onResume.
      TextView viewModeSummary = (TextView) parent.fragment.rootView.findViewById(R.id.fileManagerSelectedViewSummary);
      viewModeSummary.setText("List View");

    } else {
      //grid view
      ThisPCUtils.setListView(parent.fragment.getActivity(), false);
      TextView viewModeSummary = (TextView) parent.fragment.rootView.findViewById(R.id.fileManagerSelectedViewSummary);
      viewModeSummary.setText("Grid View");

    }

    dialog.dismiss();

  }
}
