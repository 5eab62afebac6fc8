/*
 * Runnable that writes one percentage into both the title view and the done view.
 */
package app.filecopy;

class PercentTextUpdater implements Runnable {
    final CopyTask task;
    final long percent;

    PercentTextUpdater(CopyTask task, long percent) {
        this.task = task;
        this.percent = percent;
    }

    @Override
    public void run() {
        // The long is cast to int before formatting, so 42 becomes "42% complete".
        task.percentageTitleView.get().setText(((int) percent) + "% complete");
        task.donePercentageView.get().setText(((int) percent) + "% complete");
    }
}
