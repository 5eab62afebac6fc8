/*
 * Stops a delete once the user confirms. It closes the confirmation dialog and shows a
 * "Cancelling" status line. It then sets the task's cancelled flag and calls cancel(true) on the
 * task.
 */
package com.jaldavia.computerfilemanager.recycleBin;

import android.view.View;

class CancelDeleteClickListener implements View.OnClickListener {
	final RecycleBinDeleteTask recycleBinDeleteTask;

	CancelDeleteClickListener(RecycleBinDeleteTask recycleBinDeleteTask) {
		this.recycleBinDeleteTask = recycleBinDeleteTask;
	}

	@Override
	public void onClick(View v) {
		recycleBinDeleteTask.cancelConfirmDialog.dismiss();
		recycleBinDeleteTask.statusTitleView.get().setVisibility(View.VISIBLE);
		recycleBinDeleteTask.statusTitleView.get().setText("Cancelling ");
		recycleBinDeleteTask.cancelled = true;
		recycleBinDeleteTask.cancel(true);
	}
}
