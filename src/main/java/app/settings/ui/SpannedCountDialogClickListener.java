/*
 * Opens the span count dialog from the file-manager settings row. Each click builds a new Dialog
 * from select_number_of_icons and wires its done and close buttons. It then checks the radio
 * button that matches the stored count and passes the dialog to UiUtils.showDialogIfActive.
 */
package app.settings.ui;

import android.app.Dialog;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.jaldavia.computerfilemanager.R;
import com.jaldavia.computerfilemanager.helpers.DesktopPrefs;
import com.jaldavia.computerfilemanager.helpers.UiUtils;

class SpannedCountDialogClickListener implements View.OnClickListener {
  final FileManagerPrefFragment fragment;

  SpannedCountDialogClickListener(FileManagerPrefFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onClick(View v) {
    Dialog dialog = new Dialog(fragment.getActivity());
    dialog.setContentView(R.layout.select_number_of_icons);

    RadioGroup radioGroup = (RadioGroup) dialog.findViewById(R.id.noOfIconsGroup);

    dialog.findViewById(R.id.closeDialog).setOnClickListener(new SpanDialogCloseClickListener(this, dialog));

    // The done handler gets the radio group so that it reads the choice when done is pressed, not
    // now.
    dialog.findViewById(R.id.doneBtn).setOnClickListener(new SpanCountDoneClickListener(this, radioGroup, dialog));
    dialog.findViewById(R.id.closeDialog).setOnClickListener(new SpanDialogDismissClickListener(this, dialog));

    // An absent key reads as 1. A stored value outside 1 to 5 matches no case, so the dialog opens
    // with nothing checked, and pressing done then keeps that value.
    switch (DesktopPrefs.getIntPref(fragment.getActivity(), "file_manager_span_count", 1)) {
      case 1:
        ((RadioButton) dialog.findViewById(R.id.oneCB)).setChecked(true);
        break;
      case 2:
        ((RadioButton) dialog.findViewById(R.id.twoCB)).setChecked(true);
        break;
      case 3:
        ((RadioButton) dialog.findViewById(R.id.threeCB)).setChecked(true);
        break;
      case 4:
        ((RadioButton) dialog.findViewById(R.id.fourCB)).setChecked(true);
        break;
      case 5:
        ((RadioButton) dialog.findViewById(R.id.fiveCB)).setChecked(true);
        break;
    }

    UiUtils.showDialogIfActive(fragment.getActivity(), dialog);
  }
}
