/*
 * Empties the recycle bin folder on a background thread while a bottom progress dialog reports
 * each deletion. onPreExecute builds the dialog, lists the bin's top-level entries and counts
 * their nested files and bytes. doInBackground deletes the entries in order, recursing into
 * folders, and posts view updates as runnables. onTaskFinished, reached from onPostExecute,
 * dismisses the dialogs, clears mappings after a completed run and relists the activity's current
 * folder. The activity must be a RecycleBinActivity, since onTaskFinished casts it.
 */
package com.jaldavia.computerfilemanager.recycleBin;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.AsyncTask;
import android.os.Environment;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.jaldavia.computerfilemanager.R;
import com.jaldavia.computerfilemanager.helpers.StorageUtils;
import com.jaldavia.computerfilemanager.helpers.UiUtils;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Stack;

public class RecycleBinDeleteTask extends AsyncTask {

    Dialog progressDialog;
    /**
     * Held weakly and dereferenced on each UI post and in onTaskFinished, where it is cast to
     * RecycleBinActivity.
     */
    WeakReference<Activity> activityRef;
    boolean running = false;
    int fileCount = 0;

    WeakReference<TextView> currentFilePathView, percentView, remainingSizeView, doneSizeView, percentTitleView;


    private DialogInterface parentDialog;
    private WeakReference<TextView> summaryView;
    WeakReference<TextView> statusTitleView;
    WeakReference<TextView> toggleStatusView;
    WeakReference<SeekBar> progressBar;
    WeakReference<ImageView> toggleImage;
    int doneCount = 0;
    /**
     * Also set by the loop once AsyncTask cancellation is seen, so the toast check at the end of
     * doInBackground needs only this flag.
     */
    boolean cancelled = false;
    private boolean finished = false;

    long bytesDone = 0;
    long percentDone = 0;
    long totalBytes = 0;

    Dialog cancelConfirmDialog;

    private ArrayList<File> filesToDelete = new ArrayList<>();

    public RecycleBinDeleteTask(DialogInterface parentDialog, Activity activity) {
        this.parentDialog = parentDialog;
        this.activityRef = new WeakReference<>(activity);
    }

    @Override
    protected Object doInBackground(Object[] params) {
        int countDeleted = 0;
        for (File file : filesToDelete) {
            // Checked before each entry. On cancel, the flag is set for the checks that follow,
            // the completion runnable is posted and the loop breaks, leaving the remaining entries
            // untouched.
            if (isCancelled() || cancelled) {
                cancelled = true;
                activityRef.get().runOnUiThread(new DeleteCompleteRunnable(this));
                break;
            }

            activityRef.get().runOnUiThread(new UpdateDeleteFileNameRunnable(this, file));
            // The entry's own length is added before it is deleted, while it can still be read.
            // Example: totalBytes 2000 and bytesDone 500 give 500 / 2000.0 * 100 = 25. With
            // totalBytes 0 and nothing done, 0 / 0.0 is NaN and the cast gives 0.
            bytesDone += file.length();
            percentDone = (long) ((bytesDone / (double) totalBytes) * 100);
            showCurrentFile(file.toString());
            boolean passed;
            if (file.isDirectory()) {
                // A folder passes only when each nested item and the folder itself were deleted;
                // the first failure stops work on that folder.
                passed = deleteRecursively(file);
            } else {
                passed = file.delete();
            }

            // Only entries whose delete returned true are counted and lose their mapping. A
            // failure is logged and the loop moves on.
            if(passed) {
                UiUtils.noOp("file deleted=",String.valueOf(passed));
                RecycleBinHelper.removeMappingByFileName(activityRef.get(), file.getName());
                countDeleted++;
            } else {
                UiUtils.noOp("DeleteFilesAsync","countDeleted not incremented as delete failed");
            }
            // A cancel seen after the delete posts the finish runnable without breaking. The check
            // at the top of the next pass then ends the loop, and after the last entry the loop
            // ends on its own.
            if (isCancelled() || cancelled) {
                activityRef.get().runOnUiThread(new DeleteFinishRunnable(this));

            }
        }
        // The toast appears only if every top-level entry was deleted and the run was not
        // cancelled. An empty bin also matches, with 0 of 0.
        if(countDeleted==filesToDelete.size() && !cancelled) {
            activityRef.get().runOnUiThread(new ShowDeletedToastRunnable(this));
        } else {
            UiUtils.noOp("DeleteFilesAsync","error deleting files");
        }
        return null;
    }

    @Override
    protected void onPostExecute(Object o) {
        super.onPostExecute(o);
        onTaskFinished();
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        running = true;
        // Must come first, because showProgressDialog binds the weak view references that
        // countItems and the lines below write to.
        showProgressDialog();
        // The bin lives under the external storage root. Creating it when absent gives listFiles a
        // directory to read.
        File recycleBinFolder=new File(Environment.getExternalStorageDirectory().toString()+ "/Desktop File Manager/Recycle Bin/");
        if(!recycleBinFolder.exists()) {
            recycleBinFolder.mkdirs();
        }
        // Each top-level entry is counted recursively and queued. Since fileCount includes nested
        // files, a bin holding one folder with 3 files reads Deleting 3 files.
        for (File file : recycleBinFolder.listFiles()) {
            countItems(file);
            filesToDelete.add(file);
        }
        summaryView.get().setText("Preparing to delete from Recycle Bin");
        toggleStatusView.get().setText("More details");
        toggleImage.get().setImageResource(R.drawable.ic_keyboard_arrow_up_white_18dp);
        toggleImage.get().setOnClickListener(new ToggleDeleteDetailsClickListener(this));
        progressDialog.setOnKeyListener(new DeleteDialogKeyListener(this));
        progressDialog.findViewById(R.id.cancelTask).setOnClickListener(new CancelDeleteButtonClickListener(this));
        progressDialog.findViewById(R.id.closeActivity).setOnClickListener(new DeleteDialogCancelClickListener(this));
        // Singular only for exactly one file; an empty bin reads Deleting 0 files.
        if(fileCount==1) {
            summaryView.get().setText("Deleting " + fileCount + " file from Recycle Bin");
        } else {
            summaryView.get().setText("Deleting " + fileCount + " files from Recycle Bin");
        }
        statusTitleView.get().setVisibility(View.GONE);
    }

    @SuppressLint("ClickableViewAccessibility")
    private void showProgressDialog() {
        progressDialog = new Dialog(activityRef.get());
        progressDialog.setContentView(R.layout.delete_dialog_layout);
        progressDialog.show();
        progressDialog.setCancelable(false);
        progressDialog.getWindow().setBackgroundDrawable(null);
        progressDialog.getWindow().setGravity(Gravity.BOTTOM);
        progressDialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        currentFilePathView = new WeakReference<TextView>((TextView) progressDialog.findViewById(R.id.currentFilePathPasting));
        summaryView = new WeakReference<TextView>((TextView) progressDialog.findViewById(R.id.taskSummary));
        statusTitleView = new WeakReference<TextView>((TextView) progressDialog.findViewById(R.id.currentStatusOfTaskTitle));
        toggleStatusView = new WeakReference<TextView>((TextView) progressDialog.findViewById(R.id.toggleCurrentViewStatus));
        remainingSizeView = new WeakReference<TextView>((TextView) progressDialog.findViewById(R.id.currentPastingRemainingInSize));
        percentView = new WeakReference<TextView>((TextView) progressDialog.findViewById(R.id.currentPastingDonePercentage));
        doneSizeView = new WeakReference<TextView>((TextView) progressDialog.findViewById(R.id.currentPastingDoneInSize));
        percentTitleView = new WeakReference<TextView>((TextView) progressDialog.findViewById(R.id.currentPastingDonePercentageTitle));
        progressBar = new WeakReference<SeekBar>((SeekBar) progressDialog.findViewById(R.id.paste_progress));
        toggleImage = new WeakReference<>((ImageView) progressDialog.findViewById(R.id.toggleCurrentView));
        progressBar.get().setEnabled(false);
        progressBar.get().setOnTouchListener(new DeleteDialogTouchListener(this));

    }


    
    final void onTaskFinished() {
        // Only the first call does the work, however many times this is reached.
        if(!finished) {
            finished = true;
            UiUtils.noOp("onPostExecuteMethod", "onPostExecuteMethod called");
            running = false;
            if (isCancelled() || cancelled) {
                Toast.makeText(activityRef.get(), "Cancelled Task", Toast.LENGTH_SHORT).show();
                UiUtils.noOp("onPostExecuteMethod", "inside isCancelled() || cancelTask");
                statusTitleView.get().setText("Cancelled ");
            } else {
                // Mappings are cleared only when the run completed. A cancelled run keeps those
                // of the entries still in the bin.
                RecycleBinHelper.clearMappings(activityRef.get());
                UiUtils.noOp("onPostExecuteMethod", "not inside isCancelled() || cancelTask");
                statusTitleView.get().setText("Completed ");
                progressDialog.findViewById(R.id.cancelTask).setVisibility(View.GONE);

            }
            if (cancelConfirmDialog != null && cancelConfirmDialog.isShowing()) {
                cancelConfirmDialog.dismiss();
            }
            progressDialog.dismiss();
            ((RecycleBinActivity)activityRef.get()).pendingFiles.clear();
             ((RecycleBinActivity)activityRef.get()).pendingRefresh=false;
            ((RecycleBinActivity)activityRef.get()).pendingReload=false;

            // After the activity's pending files and flags are reset, an active selection is
            // cleared, then navigateToFolder is called with currentFolder to list it again.
            if(((RecycleBinActivity)activityRef.get()).selectionMode) {
                ((RecycleBinActivity)activityRef.get()).clearSelection();
            }
            ((RecycleBinActivity)activityRef.get()).navigateToFolder(((RecycleBinActivity)activityRef.get()).currentFolder.toString());
        }

    }

    /**
     * Posts a UI update for one path. It is called for each top-level entry and, from
     * deleteRecursively, for each nested item before that item is deleted.
     */
    private void showCurrentFile(String path) {
        final File file = new File(path);
        activityRef.get().runOnUiThread(new UpdateDeleteProgressRunnable(this, file));
    }
    
    /**
     * Deletes depth first, children before their folder, since File.delete removes only empty
     * directories. It returns false at the first failed child, so later children and each parent
     * above stay on disk. Example: if a.txt is listed first and fails, b.txt and the folder
     * remain. A null path, or one that is neither file nor directory, returns false.
     */
    private boolean deleteRecursively(File file) {
        if(file != null && file.isDirectory()) {
            String[] children = file.list();
            for(String child : children) {
                // Nested entries count toward progress too, as they do in totalBytes.
                bytesDone += new File(file, child).length();
                showCurrentFile(new File(file, child).getPath());
                boolean success = deleteRecursively(new File(file, child));
                if(!success) {
                    return false;
                }
            }
            return file.delete();
        } else if(file != null && file.isFile()) {
            return file.delete();
        } else {
            return false;
        }
    }

    /**
     * Opens a non-cancelable confirm prompt whose two buttons carry this task, and keeps it so
     * onTaskFinished can close it if it is still open.
     */
    public void showCancelConfirm() {
        cancelConfirmDialog = new Dialog(activityRef.get());
        cancelConfirmDialog.setCancelable(false);
        cancelConfirmDialog.setContentView(R.layout.confirm_cancel_layout);
        cancelConfirmDialog.findViewById(R.id.cancelBackPress).setOnClickListener(new DismissDeleteDialogClickListener(this));
        cancelConfirmDialog.findViewById(R.id.confirmCancelTask).setOnClickListener(new CancelDeleteClickListener(this));
        cancelConfirmDialog.show();
    }

    // Walks the tree iteratively, counting files and summing sizes of files and folders
    private void countItems(File folder) {
        // Called once per top-level entry. fileCount and totalBytes accumulate across calls, so
        // the Discovered text written below holds running totals up to this entry.
        Stack<File> stack = new Stack<>();
        stack.push(folder);
        while (!stack.isEmpty()) {
            File currentFile = stack.pop();
            if (currentFile.isDirectory()) {
                for (File file : currentFile.listFiles()) {
                    stack.push(file);
                }
                totalBytes += currentFile.length();
            }else if (currentFile.isFile()) {
                fileCount++;
                totalBytes += currentFile.length();
            }
        }
        if(fileCount==1) {
            statusTitleView.get().setText("Discovered " + fileCount + " item (" + StorageUtils.formatSize(totalBytes) + ")");
        } else {
            statusTitleView.get().setText("Discovered " + fileCount + " items (" + StorageUtils.formatSize(totalBytes) + ")");
        }
        percentTitleView.get().setText("");
    }
   
}
