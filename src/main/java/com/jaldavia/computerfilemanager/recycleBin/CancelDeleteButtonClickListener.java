/*
 * Forwards a click to the delete task's showCancelConfirm, so the user is asked to confirm before
 * the delete is stopped.
 */
package com.jaldavia.computerfilemanager.recycleBin;

import android.view.View;

class CancelDeleteButtonClickListener implements View.OnClickListener {
	final RecycleBinDeleteTask recycleBinDeleteTask;

	CancelDeleteButtonClickListener(RecycleBinDeleteTask recycleBinDeleteTask) {
		this.recycleBinDeleteTask = recycleBinDeleteTask;
	}

	@Override
	public void onClick(View v) {
		recycleBinDeleteTask.showCancelConfirm();
	}

}
