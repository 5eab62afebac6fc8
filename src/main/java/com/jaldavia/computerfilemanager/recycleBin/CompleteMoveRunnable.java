/*
 * Wraps the restore task's onTaskFinished call in a Runnable, so the call can be handed to
 * anything that runs Runnables.
 */
package com.jaldavia.computerfilemanager.recycleBin;

class CompleteMoveRunnable implements Runnable {
	final RecycleBinRestoreTask recycleBinRestoreTask;

	CompleteMoveRunnable(RecycleBinRestoreTask recycleBinRestoreTask) {
		this.recycleBinRestoreTask = recycleBinRestoreTask;
	}

	@Override
	public void run() {
		recycleBinRestoreTask.onTaskFinished();
	}
}
