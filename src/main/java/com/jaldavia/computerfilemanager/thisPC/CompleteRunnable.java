/*
 * Runnable wrapper that calls finishTask on the given MoveToRecycleBinTask whenever it is run.
 */
package com.jaldavia.computerfilemanager.thisPC;

class CompleteRunnable implements Runnable {
    final MoveToRecycleBinTask task;

    CompleteRunnable(MoveToRecycleBinTask task) {
        this.task = task;
    }
    @Override
    public void run() {
        task.finishTask();
    }
}
