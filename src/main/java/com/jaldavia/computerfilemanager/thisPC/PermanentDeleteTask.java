/*
 * Permanently deletes a list of files and folders on a background thread while a bottom-anchored
 * dialog shows the summary, percentage and status. onPreExecute builds that dialog and wires its
 * listeners. doInBackground first totals files and bytes, then deletes each top-level item and
 * publishes progress after each one that succeeds. Cancelling is cooperative: the confirmation
 * listener sets cancelRequested and calls cancel(true), and the loop checks both between items.
 * Every finish path, whether onPostExecute or a posted runnable, goes through onTaskFinished,
 * whose finished flag lets it run once before calling the ResetListener.
 */
package com.jaldavia.computerfilemanager.thisPC;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.os.AsyncTask;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import app.callbacks.ResetListener;

import com.jaldavia.computerfilemanager.R;
import com.jaldavia.computerfilemanager.helpers.UiUtils;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Stack;

public class PermanentDeleteTask extends AsyncTask<Void, Void, Void> {

    /**
     * progressDialog lives for the whole task; cancelDialog is replaced each time a confirmation
     * is shown and stays null until the first one.
     */
    Dialog progressDialog, cancelDialog;
    /**
     * Stays true until onTaskFinished; the close button and the back key use it to choose between
     * asking for confirmation and simply dismissing.
     */
    boolean running = true;
    /**
     * countFiles fills totalCount before any delete; doneCount grows only for regular files that
     * were actually deleted.
     */
    int totalCount = 0, doneCount = 0;
    /**
     * Set by the confirmation dialog, or by doInBackground once it sees a cancel, and always read
     * together with isCancelled().
     */
    boolean cancelRequested = false;
    /**
     * Guards onTaskFinished, which can be reached from several posted runnables and from
     * onPostExecute.
     */
    private boolean finished = false;
    /**
     * Byte totals used for the percentage: totalLength comes from countFiles, and doneLength is
     * the sum of deleted file sizes.
     */
    long doneLength = 0, totalLength = 0;
    private long percent = 0;
    private ArrayList<File> files;
    private File destination;
    /**
     * The dialog views are held weakly and set by showProgressDialog, so these references are null
     * until onPreExecute has run.
     */
    private WeakReference<TextView> summaryText, currentFilePath;
    WeakReference<TextView> statusTitleText, statusText, detailsStatusText, percentageTitleText;
    WeakReference<TextView> donePercentageText, remainingSizeText, doneSizeText;
    private WeakReference<SeekBar> progressBar;
    WeakReference<ImageView> toggleImage;
    /**
     * The activity is also held weakly; it supplies both dialogs and the UI thread for every
     * posted runnable.
     */
    private WeakReference<Activity> activityRef;
    /**
     * Its onReset is called once at the end, whether the task was cancelled or completed.
     */
    private ResetListener callback;

    /**
     * Only stores its arguments; no view exists until onPreExecute builds the dialog.
     */
    public PermanentDeleteTask(Activity context, ResetListener callback, ArrayList<File> files, File destination) {
        activityRef = new WeakReference<>(context);
        this.callback = callback;
        this.files = files;
        this.destination = destination;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        running = true;

        // Must come first, because every line below uses the view references it sets.
        showProgressDialog();
        String delete;
        // Needs a non-empty list whose first item has a parent folder; for example, 1 file gives
        // "Permanently Deleting 1 item from" that folder's name, and 3 files give "3 items".
        if (files.size() == 1) {
            delete = "Permanently Deleting " + files.size() + " item from " + files.get(0).getParentFile().getName();
        } else {
            delete = "Permanently Deleting " + files.size() + " items from " + files.get(0).getParentFile().getName();
        }
        summaryText.get().setText(delete);

        // The status lines stay hidden until a cancel is confirmed, when ConfirmCancelTaskListener
        // shows them again.
        statusTitleText.get().setVisibility(View.GONE);
        statusText.get().setVisibility(View.GONE);

        // The details text starts as "More details" with the up arrow, the same pair
        // ToggleDetailsListener sets when it collapses the panel.
        detailsStatusText.get().setText("More details");
        toggleImage.get().setImageResource(R.drawable.ic_keyboard_arrow_up_white_18dp);
        toggleImage.get().setOnClickListener(new ToggleDetailsListener(this));

        // Back key, cancel and close all route through the task, so a running delete asks for
        // confirmation before it stops.
        progressDialog.setOnKeyListener(new ProgressDialogBackKeyListener(this));
        progressDialog.findViewById(R.id.cancelTask).setOnClickListener(new CancelTaskListener(this));
        progressDialog.findViewById(R.id.closeActivity).setOnClickListener(new CloseTaskListener(this));
    }

    @SuppressLint("ClickableViewAccessibility")
    private void showProgressDialog() {
        progressDialog = new Dialog(activityRef.get());
        progressDialog.setContentView(R.layout.paste_dialog_layout);
        progressDialog.show();
        // Not cancelable, so a touch outside cannot close it; it closes only through its buttons,
        // the key listener's paths or onTaskFinished.
        progressDialog.setCancelable(false);
        // Clears the window background, pins the dialog to the bottom and makes it full width at
        // content height.
        progressDialog.getWindow().setBackgroundDrawable(null);
        progressDialog.getWindow().setGravity(Gravity.BOTTOM);
        progressDialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        currentFilePath = new WeakReference<>((TextView) progressDialog.findViewById(R.id.currentFilePathPasting));
        summaryText = new WeakReference<>((TextView) progressDialog.findViewById(R.id.taskSummary));
        statusTitleText = new WeakReference<>((TextView) progressDialog.findViewById(R.id.currentStatusOfTaskTitle));
        statusText = new WeakReference<>((TextView) progressDialog.findViewById(R.id.currentStatusOfTask));
        detailsStatusText = new WeakReference<>((TextView) progressDialog.findViewById(R.id.toggleCurrentViewStatus));
        remainingSizeText = new WeakReference<>((TextView) progressDialog.findViewById(R.id.currentPastingRemainingInSize));
        donePercentageText = new WeakReference<>((TextView) progressDialog.findViewById(R.id.currentPastingDonePercentage));
        doneSizeText = new WeakReference<>((TextView) progressDialog.findViewById(R.id.currentPastingDoneInSize));
        percentageTitleText = new WeakReference<>((TextView) progressDialog.findViewById(R.id.currentPastingDonePercentageTitle));
        progressBar = new WeakReference<>((SeekBar) progressDialog.findViewById(R.id.paste_progress));
        toggleImage = new WeakReference<>((ImageView) progressDialog.findViewById(R.id.toggleCurrentView));
        // The seek bar only displays progress: it is disabled so it cannot be dragged, and its
        // touch listener returns false.
        progressBar.get().setEnabled(false);
        progressBar.get().setOnTouchListener(new SeekBarTouchListener(this));
    }

    /**
     * Finish step shared by every path; after the first call, later calls from other runnables or
     * onPostExecute do nothing.
     */
    final void onTaskFinished() {
        if (!finished) {
            finished = true;
            UiUtils.noOp("onPostExecuteMethod", "onPostExecuteMethod called");
            running = false;
            // Either AsyncTask's own cancel state or the task's flag reports a cancel; otherwise
            // the task is marked completed and the cancel button is hidden.
            if (isCancelled() || cancelRequested) {
                Toast.makeText(activityRef.get(), "Cancelled Task", Toast.LENGTH_SHORT).show();
                UiUtils.noOp("onPostExecuteMethod", "inside isCancelled() || cancelTask");
                statusTitleText.get().setText("Cancelled ");
                statusText.get().setText("Cancelled ");
            } else {
                UiUtils.noOp("onPostExecuteMethod", "not inside isCancelled() || cancelTask");
                statusTitleText.get().setText("Completed ");
                statusText.get().setText("Completed ");
                progressDialog.findViewById(R.id.cancelTask).setVisibility(View.GONE);

            }

            // An open confirmation is closed too, so no dialog outlives the progress dialog.
            if (cancelDialog != null && cancelDialog.isShowing()) {
                cancelDialog.dismiss();
            }
            progressDialog.dismiss();
            // The reset runs last, after both dialogs are gone.
            callback.onReset();

        }
    }

    /**
     * Builds a fresh confirmation dialog on each call; it is not cancelable, so the user must
     * choose one of its two buttons.
     */
    public void showCancelDialog() {
        cancelDialog = new Dialog(activityRef.get());
        cancelDialog.setCancelable(false);
        cancelDialog.setContentView(R.layout.confirm_cancel_layout);
        cancelDialog.findViewById(R.id.cancelBackPress).setOnClickListener(new ConfirmCancelBackListener(this));
        cancelDialog.findViewById(R.id.confirmCancelTask).setOnClickListener(new ConfirmCancelTaskListener(this));
        cancelDialog.show();
    }

    @Override
    protected Void doInBackground(final Void... p_voids) {
        boolean deleteSuccess;
        // Totals are gathered here, off the UI thread, before the first delete.
        for (File sourceFile : files) {
            // Each item, file or folder, adds its regular files to totalCount and totalLength.
            countFiles(sourceFile);
        }
        for (File file : files) {
            deleteSuccess = false;
            // Checked before each top-level item: on cancel the flag is set, the finish step is
            // posted, and the loop ends without touching the remaining items.
            if (isCancelled() || cancelRequested) {
                cancelRequested = true;
                activityRef.get().runOnUiThread(new CancelFinishRunnable(this));
                break;
            }
            // A directory counts as done only if everything in it was removed; for a file, the
            // length is read before delete, because a deleted file reports a length of 0.
            if (file.isDirectory()) {
                deleteSuccess = deleteRecursively(file);
            } else {
                long length = file.length();
                deleteSuccess = file.delete();
                if (deleteSuccess) {
                    doneCount++;
                    doneLength += length;
                }
            }
            // publishProgress makes AsyncTask run onProgressUpdate on the UI thread, and
            // DeleteProgressRunnable is posted as well; a failed item publishes nothing, so the
            // percentage can stay below 100.
            if (deleteSuccess) {
                publishProgress();
                activityRef.get().runOnUiThread(new DeleteProgressRunnable(this));
            }
            // After cancel(), AsyncTask skips onPostExecute, so this posted finish step, together
            // with the break on the next pass, is what ends a cancelled task.
            if (isCancelled() || cancelRequested) {
                activityRef.get().runOnUiThread(new PermanentDeleteFinishRunnable(this));
            }
        }
        return null;
    }

    /**
     * Deletes depth-first, children before their directory, and stops at the first failure,
     * leaving the rest in place. Every regular file it removes still updates doneCount and
     * doneLength, even when the whole call fails. A null path, or one that is neither file nor
     * directory, returns false.
     */
    private boolean deleteRecursively(File p_file) {
        if (p_file != null && p_file.isDirectory()) {
            // list() returns null for an unreadable directory, which then fails like a child.
            String[] children = p_file.list();
            if (children == null) {
                return false;
            }
            for (String child : children) {
                boolean success = deleteRecursively(new File(p_file, child));
                if (!success) {
                    return false;
                }
            }
            // The directory itself is removed only after all its children, because File.delete
            // cannot remove a non-empty directory.
            return p_file.delete();
        } else if (p_file != null && p_file.isFile()) {
            long length = p_file.length();
            boolean deleted = p_file.delete();
            if (deleted) {
                doneCount++;
                doneLength += length;
            }
            return deleted;
        } else {
            return false;
        }
    }

    @Override
    protected void onProgressUpdate(final Void... p_progress) {
        super.onProgressUpdate(p_progress);

        // For example, 250 of 1000 bytes gives 25.0, which becomes 25; when totalLength is 0,
        // 0.0/0.0 is NaN and the long cast yields 0.
        double doneValue = doneLength;
        double totalValue = totalLength;
        percent = (long) ((doneValue / totalValue) * 100);
        progressBar.get().setProgress((int) percent);
        // percent is copied into the runnable, so the labels show the value computed on this pass.
        activityRef.get().runOnUiThread(new ProgressUpdateRunnable(this, percent));
    }

    @Override
    protected void onPostExecute(final Void p_result) {
        super.onPostExecute(p_result);
        // The normal completion path; because of the finished flag it does nothing if a runnable
        // has already finished the task.
        onTaskFinished();
    }

    /**
     * Walks the tree with an explicit stack instead of recursion and counts only regular files;
     * for example, a folder holding files of 10 and 30 bytes adds 2 to totalCount and 40 to
     * totalLength, and the folder adds nothing itself.
     */
    private void countFiles(File p_file) {
        Stack<File> stack = new Stack<>();
        stack.push(p_file);
        while (!stack.isEmpty()) {
            File file = stack.pop();
            if (file.isDirectory()) {
                // listFiles() returns null for an unreadable directory, and that subtree is skipped.
                File[] children = file.listFiles();
                if (children != null) {
                    for (File child : children)
                        stack.push(child);
                }
            } else if (file.isFile()) {
                totalCount++;
                System.out.println(file.getPath());
                totalLength += file.length();
            }
        }
    }
}
