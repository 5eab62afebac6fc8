/*
 * Opens a dialog for choosing list or grid view. It wires the two checkboxes to stay opposite and
 * binds the close and done buttons. It then checks the box that matches ThisPCUtils.isListView and
 * shows the dialog through UiUtils.showDialogIfActive.
 */
package app.settings.ui;

import android.app.Dialog;
import android.view.View;
import android.widget.CheckBox;

import com.jaldavia.computerfilemanager.R;
import com.jaldavia.computerfilemanager.helpers.UiUtils;
import com.jaldavia.computerfilemanager.thisPC.ThisPCUtils;

class ViewModeDialogClickListener implements View.OnClickListener {
  final FileManagerPrefFragment fragment;

  ViewModeDialogClickListener(FileManagerPrefFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onClick(View v) {
    Dialog dialog = new Dialog(fragment.getActivity());
    dialog.setContentView(R.layout.select_file_manager_view_dialog);

    CheckBox listCheck = (CheckBox) dialog.findViewById(R.id.listCB);
    CheckBox gridCheck = (CheckBox) dialog.findViewById(R.id.gridCB);

    // These listeners are attached before the initial setChecked calls below, so those calls also
    // pass through them. Those calls set opposite states, so the pair ends as intended.
    listCheck.setOnCheckedChangeListener(new ListViewCheckedListener(this, gridCheck));
    gridCheck.setOnCheckedChangeListener(new GridViewCheckedListener(this, listCheck));

    dialog.findViewById(R.id.closeDialog).setOnClickListener(new ViewModeDialogCloseListener(this, dialog));

    // Only the list box is passed on, because done treats an unchecked list box as grid.
    dialog.findViewById(R.id.doneBtn).setOnClickListener(new ViewModeDoneClickListener(this, listCheck, dialog));

    if (ThisPCUtils.isListView(fragment.getActivity())) {

      listCheck.setChecked(true);
      gridCheck.setChecked(false);

    } else {


      listCheck.setChecked(false);
      gridCheck.setChecked(true);


    }

    UiUtils.showDialogIfActive(fragment.getActivity(), dialog);
  }
}
