/*
 * Writes a captured percentage into both percentage labels of the delete dialog on the UI thread;
 * for example, 25 shows "25% complete".
 */
package com.jaldavia.computerfilemanager.thisPC;

class ProgressUpdateRunnable implements Runnable {

    final PermanentDeleteTask task;
    final long percent;

    ProgressUpdateRunnable(PermanentDeleteTask p_task, long p_percent) {
        task = p_task;
        percent = p_percent;
    }

    @Override
    public void run() {
        task.percentageTitleText.get().setText((int) percent + "% complete");
        task.donePercentageText.get().setText((int) percent + "% complete");
    }
}
