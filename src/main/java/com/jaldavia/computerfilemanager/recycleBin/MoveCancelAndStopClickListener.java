/*
 * Stops a restore once the user confirms. It closes the confirmation dialog and sets the status
 * line to "Cancelling". It then sets the task's cancelled flag and calls cancel(true) on the task.
 */
package com.jaldavia.computerfilemanager.recycleBin;

import android.view.View;

class MoveCancelAndStopClickListener implements View.OnClickListener {
	final RecycleBinRestoreTask recycleBinRestoreTask;

	MoveCancelAndStopClickListener(
			RecycleBinRestoreTask recycleBinRestoreTask) {
		this.recycleBinRestoreTask = recycleBinRestoreTask;
	}

	@Override
	public void onClick(View v) {
		recycleBinRestoreTask.cancelConfirmDialog.dismiss();
		recycleBinRestoreTask.statusTitleView.get().setVisibility(
				View.VISIBLE);
		recycleBinRestoreTask.statusTitleView.get().setText("Cancelling ");
		recycleBinRestoreTask.cancelled = true;
		recycleBinRestoreTask.cancel(true);
	}
}
