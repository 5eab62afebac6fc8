/*
 * Done-button handler for the span count dialog. It maps the checked radio button to a value from
 * 1 to 5, stores that value under file_manager_span_count and closes the dialog.
 */
package app.settings.ui;

import android.app.Dialog;
import android.view.View;
import android.widget.RadioGroup;

import com.jaldavia.computerfilemanager.R;
import com.jaldavia.computerfilemanager.helpers.DesktopPrefs;

class SpanCountDoneClickListener implements View.OnClickListener {
  final SpannedCountDialogClickListener parent;
  final RadioGroup radioGroup;
  final Dialog dialog;

  SpanCountDoneClickListener(SpannedCountDialogClickListener parent, RadioGroup radioGroup, Dialog dialog) {
    this.parent = parent;
    this.radioGroup = radioGroup;
    this.dialog = dialog;
  }

  @Override
  public void onClick(View v) {

    // Returns -1 when no button is checked; then no branch matches and the stored count stays as
    // it was.
    int selectedId = radioGroup.getCheckedRadioButtonId();
    if(selectedId == R.id.oneCB){
      // Example: a checked threeCB stores 3. The context comes from the fragment that opened the
      // dialog.
      DesktopPrefs.putIntPref(parent.fragment.getActivity(), "file_manager_span_count",1);
    } else if(selectedId == R.id.twoCB){
      DesktopPrefs.putIntPref(parent.fragment.getActivity(), "file_manager_span_count",2);
    } else if(selectedId == R.id.threeCB){
      DesktopPrefs.putIntPref(parent.fragment.getActivity(), "file_manager_span_count",3);
    } else if(selectedId == R.id.fourCB){
      DesktopPrefs.putIntPref(parent.fragment.getActivity(), "file_manager_span_count",4);
    } else if(selectedId == R.id.fiveCB){
      DesktopPrefs.putIntPref(parent.fragment.getActivity(), "file_manager_span_count",5);
    }
    // Runs after every branch, including when no branch matched.
    dialog.dismiss();

  }
}
