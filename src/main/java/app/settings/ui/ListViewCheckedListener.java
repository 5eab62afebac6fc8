/*
 * Keeps the list checkbox and its partner opposite: whatever state the list box takes, the other
 * box takes the reverse.
 */
package app.settings.ui;

import android.widget.CheckBox;
import android.widget.CompoundButton;

class ListViewCheckedListener implements CompoundButton.OnCheckedChangeListener {
  final ViewModeDialogClickListener parent;
  final CheckBox otherCheckBox;

  ListViewCheckedListener(ViewModeDialogClickListener parent, CheckBox otherCheckBox) {
    this.parent = parent;
    this.otherCheckBox = otherCheckBox;
  }

  @Override
  public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
    // For example, checking list unchecks grid, and grid's listener then sets list to true. List
    // is already on, so no further callback fires.
    if (isChecked) {
      otherCheckBox.setChecked(false);
    } else {
      otherCheckBox.setChecked(true);
    }
  }
}
