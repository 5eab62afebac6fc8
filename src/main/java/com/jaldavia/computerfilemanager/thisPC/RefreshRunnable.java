/*
 * Posted work that only calls the task's finishTask on whichever thread runs it.
 */
package com.jaldavia.computerfilemanager.thisPC;

class RefreshRunnable implements Runnable {
    final MoveToRecycleBinTask holder;

    RefreshRunnable(final MoveToRecycleBinTask holder) {
        this.holder = holder;
    }

    @Override
    public void run() {
        holder.finishTask();
    }
}
