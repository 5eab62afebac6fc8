/*
 * Keeps the grid checkbox and its partner opposite: whatever state the grid box takes, the other
 * box takes the reverse.
 */
package app.settings.ui;

import android.widget.CheckBox;
import android.widget.CompoundButton;

class GridViewCheckedListener implements CompoundButton.OnCheckedChangeListener {
  final ViewModeDialogClickListener parent;
  final CheckBox otherCheckBox;

  GridViewCheckedListener(ViewModeDialogClickListener parent, CheckBox otherCheckBox) {
    this.parent = parent;
    this.otherCheckBox = otherCheckBox;
  }

  @Override
  public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
    // setChecked notifies only on a real change, so the pair settles. For example, unchecking grid
    // checks list, and list's listener then unchecks grid, which is already off and fires nothing.
    if (isChecked) {
      otherCheckBox.setChecked(false);
    } else {
      otherCheckBox.setChecked(true);
    }
  }
}
