/*
 * Moves chosen recycle bin entries back out on a background thread, with the same bottom progress
 * dialog layout as deletion. onPreExecute counts the files and bytes under the selection.
 * doInBackground checks free space, then renames each entry into the folder from its mapping or
 * into a fallback folder, with a new name on a clash, and posts view updates as runnables.
 * onTaskFinished, reached from onPostExecute or RestoreFinishRunnable, dismisses the dialogs and
 * calls the ResetListener. Counters and view references are package-visible fields, and each
 * runnable and listener is handed this task.
 */
package com.jaldavia.computerfilemanager.recycleBin;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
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
import com.jaldavia.computerfilemanager.thisPC.FileInfoUtils;

import app.callbacks.ResetListener;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Stack;

public class RecycleBinRestoreTask extends AsyncTask<Void, Void, Void> {

    Dialog progressDialog;
    WeakReference<Activity> activityRef;
    /**
     * Starts true and is set true again in onPreExecute; onTaskFinished clears it.
     */
    boolean running = true;
    /**
     * Plain files under the selected entries, nested ones included; the summary line counts
     * top-level entries instead.
     */
    int fileCount = 0;

    WeakReference<TextView> currentFilePathView, percentView, remainingSizeView, doneSizeView, percentTitleView;


    private WeakReference<TextView> summaryView;
    WeakReference<TextView> statusTitleView;
    WeakReference<TextView> toggleStatusView;
    WeakReference<SeekBar> progressBar;
    WeakReference<ImageView> toggleImage;
    int doneCount = 0;
    /**
     * Also set by the loop once AsyncTask cancellation is seen, so the toast check after the loop
     * needs only this flag.
     */
    boolean cancelled = false;
    /**
     * Makes onTaskFinished run once, since the cancel runnable and onPostExecute can both reach
     * it.
     */
    private boolean finished = false;

    long bytesDone = 0;
    long percentDone = 0;
    long totalBytes = 0;

    Dialog cancelConfirmDialog;

    /**
     * Held by reference, not copied, and iterated on the worker thread.
     */
    private ArrayList<File> filesToRestore;
    private ResetListener restoreCallback;

   

    /**
     * The selection's size is logged here, so a null list fails at construction.
     */
    public RecycleBinRestoreTask(Activity activity, ArrayList<File> filesToRestore, ResetListener restoreCallback) {
        this.activityRef = new WeakReference<Activity>(activity);
        this.filesToRestore = filesToRestore;
        UiUtils.noOp("RestoreItemsFromRecycleBinAsync","FilesToRestore size=" + filesToRestore.size());
        this.restoreCallback = restoreCallback;
    }

    @Override
    protected void onPreExecute() {
    	super.onPreExecute();
    	running = true;
        // The dialog must be built first, because countItems writes to the views it binds.
        showProgressDialog();

        for (File file : filesToRestore) {
            countItems(file);
        }
        summaryView.get().setText("Preparing to restore from RecycleBin");
        toggleStatusView.get().setText("More details");
        toggleImage.get().setImageResource(R.drawable.ic_keyboard_arrow_up_white_18dp);
        toggleImage.get().setOnClickListener(new ToggleMoveDetailsClickListener(this));
        progressDialog.setOnKeyListener(new MoveDialogKeyListener(this));
        progressDialog.findViewById(R.id.cancelTask).setOnClickListener(new MoveCancelClickListener(this));
        progressDialog.findViewById(R.id.closeActivity).setOnClickListener(new MoveDialogCancelClickListener(this));
        // Example: one selected folder holding 3 files reads Recycling 1 file here, even though
        // countItems found 3 files.
        if(filesToRestore.size()==1) {
            summaryView.get().setText("Recycling " + filesToRestore.size() + " file from RecycleBin");
        } else {
            summaryView.get().setText("Recycling " + filesToRestore.size() + " files from RecycleBin");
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
        progressBar.get().setOnTouchListener(new MoveDialogTouchListener(this));

    }


    
    final void onTaskFinished() {
        // Only the first call dismisses the dialogs and calls back.
        if(!finished) {
            finished = true;
            UiUtils.noOp("onPostExecuteMethod", "onPostExecuteMethod called");
            running = false;
            if (isCancelled() || cancelled) {
                Toast.makeText(activityRef.get(), "Cancelled Task", Toast.LENGTH_SHORT).show();
                UiUtils.noOp("onPostExecuteMethod", "inside isCancelled() || cancelTask");
                statusTitleView.get().setText("Cancelled ");
            } else {
                UiUtils.noOp("onPostExecuteMethod", "not inside isCancelled() || cancelTask");
                statusTitleView.get().setText("Completed ");
                progressDialog.findViewById(R.id.cancelTask).setVisibility(View.GONE);

            }
            if (cancelConfirmDialog != null && cancelConfirmDialog.isShowing()) {
                cancelConfirmDialog.dismiss();
            }
            progressDialog.dismiss();
            // The callback runs after both dialogs are dismissed, on cancel as on completion.
            restoreCallback.onReset();
        }

    }

    /**
     * Opens a non-cancelable prompt whose two buttons carry this task, and stores it so
     * onTaskFinished can close it.
     */
    public void showCancelConfirm() {
        cancelConfirmDialog = new Dialog(activityRef.get());
        cancelConfirmDialog.setCancelable(false);
        cancelConfirmDialog.setContentView(R.layout.confirm_cancel_layout);
        cancelConfirmDialog.findViewById(R.id.cancelBackPress).setOnClickListener(new MoveDismissClickListener(this));
        cancelConfirmDialog.findViewById(R.id.confirmCancelTask).setOnClickListener(new MoveCancelAndStopClickListener(this));
        cancelConfirmDialog.show();
    }

    @Override
    protected Void doInBackground(Void... params) {
        // One check up front: free space on external storage must be at least the total size of
        // the files, otherwise nothing moves and only a no-space toast is posted. Example: 500 MB
        // free and 200 MB selected passes.
        if (StorageUtils.getFreeSpace(Environment.getExternalStorageDirectory()) >=
                totalBytes) {
            int countRestored = 0;
            for (File targetFile : filesToRestore) {
                // Looked up by the entry's name. A found mapping gives the target folder through
                // recycledPath; otherwise the entry goes to a fixed Restored Files folder under
                // external storage.
                RecycleBinMapping recycleBinMapping=RecycleBinHelper.findMappingByFileName(activityRef.get(),targetFile.getName());
                File baseDirectoryOfRestoration;
                if(recycleBinMapping!=null) {
                    UiUtils.noOp("RestoreFromRecycleBin","baseDirectoryOfRestoration originalPath "+new File(recycleBinMapping.recycledPath).toString());
                    baseDirectoryOfRestoration=new File(recycleBinMapping.recycledPath);
                    UiUtils.noOp("RestoreFromRecycleBin","baseDirectoryOfRestoration getParentFile "+baseDirectoryOfRestoration.toString());
                } else {
                    baseDirectoryOfRestoration=new File(Environment.getExternalStorageDirectory().toString()+ "/Desktop File Manager/Restored Files/");
                    UiUtils.noOp("RestoreFromRecycleBin","baseDirectoryOfRestoration with null mapping ::"+baseDirectoryOfRestoration.toString());
                }
                // The target folder is created when absent so the move has a parent directory to
                // go into. The mkdirs result is only logged.
                if(!baseDirectoryOfRestoration.exists()) {
                    UiUtils.noOp("RestoreFromRecycleBin","mkdirs "+baseDirectoryOfRestoration.mkdirs()+"=="+baseDirectoryOfRestoration.toString());
                }
                // The check sits after the folder is created but before the move, so a cancel
                // stops the loop before the next entry moves. It posts RestoreFinishRunnable,
                // which runs onTaskFinished on the UI thread.
                if (isCancelled() || cancelled) {
                    cancelled = true;
                    activityRef.get().runOnUiThread(new RestoreFinishRunnable(this));
                    break;
                }
                File targetFileNewDestination = new File(baseDirectoryOfRestoration + "/", targetFile.getName());
                UiUtils.noOp("RestoreFromRecycleBin","targetFileNewDestination =="+targetFileNewDestination.toString());
                    // On a clash the new name is the name without extension, an underscore, the
                    // current time in milliseconds, then what getExtension returns.
                    if(targetFileNewDestination.exists()) {
                        UiUtils.noOp("RestoreFromRecycleBin","targetFileNewDestination exists=="+targetFileNewDestination.toString());
                        targetFileNewDestination = new File(baseDirectoryOfRestoration + "/",
                                FileInfoUtils.getNameWithoutExtension(targetFile.getName()) + "_" + System.currentTimeMillis() + FileInfoUtils.getExtension(targetFile.getName()));
                    }
                activityRef.get().runOnUiThread(new UpdateMoveFileNameRunnable(this, targetFile));

                UiUtils.noOp("RestoreFromRecycleBin","targetFile="+targetFile.toString());
                UiUtils.noOp("RestoreFromRecycleBin","targetFileNewDestination="+targetFileNewDestination.toString());
                // renameTo reports failure by returning false rather than throwing. A failed entry
                // stays in the bin with its mapping, and the loop goes on.
                boolean passed = targetFile.renameTo(targetFileNewDestination);
                
                if(passed) {
                    countRestored++;
                    UiUtils.noOp("RestoreFromRecycleBin","countRestored incremented as rename succeeded");
                    // The mapping is removed only once the entry has left the bin.
                    RecycleBinHelper.removeMappingByFileName(activityRef.get(),targetFile.getName());
                } else {
                    UiUtils.noOp("RestoreFromRecycleBin","countRestored not incremented as rename failed");
                }
                // Read at the destination, since a moved entry has left the bin. A failed move
                // adds nothing.
                bytesDone += targetFileNewDestination.length();
                // Example: totalBytes 4000 and 1000 bytes moved so far give 1000 / 4000.0 * 100 =
                // 25.
                percentDone = (long) ((bytesDone / (double) totalBytes) * 100);
                activityRef.get().runOnUiThread(new UpdateMoveProgressRunnable(this, targetFile));
                UiUtils.noOp("RestoreFromRecycleBin","file passted="+passed);
                // A cancel seen after the move posts CompleteMoveRunnable without breaking. The
                // check before the next move then posts the finish runnable and breaks.
                if (isCancelled() || cancelled) {
                    activityRef.get().runOnUiThread(new CompleteMoveRunnable(this));
                }
            }
            // The toast needs every entry moved and no cancel. An empty selection also matches,
            // with 0 of 0.
            if(countRestored==filesToRestore.size() && !cancelled) {
                activityRef.get().runOnUiThread(new ShowRestoredToastRunnable(this));
            } else {
                UiUtils.noOp("RestoreFromRecycleBin","error moving files from recyclerview");
            }
        } else{
            // Posted from the worker thread. onPostExecute still runs afterwards, so this path
            // ends with Completed status and the callback.
            activityRef.get().runOnUiThread(new ShowNoDiskSpaceToastRunnable(this));
        }
        return null;
    }

    @Override
    protected void onPostExecute(Void aVoid) {
        super.onPostExecute(aVoid);
        onTaskFinished();
    }

    // Walks the tree iteratively, counting files and summing their sizes
    private void countItems(File folder) {
        // Called once per selected entry. fileCount and totalBytes accumulate across calls, so the
        // Discovered text holds running totals; for example, it reads 2 items after a first folder
        // holding 2 files.
        Stack<File> stack = new Stack<>();
        stack.push(folder);
        while (!stack.isEmpty()) {
            File currentFile = stack.pop();
            if (currentFile.isDirectory()) {
                for (File file : currentFile.listFiles()) {
                    stack.push(file);
                }
            } else if (currentFile.isFile()) {
                fileCount++;
                System.out.println(currentFile.getPath());
                totalBytes += currentFile.length();
            }
        }
        // Singular only when the running count is exactly one.
        if(fileCount==1) {
        	statusTitleView.get().setText("Discovered " + fileCount + " item (" + StorageUtils.formatSize(totalBytes) + ")");
        } else {
            statusTitleView.get().setText("Discovered " + fileCount + " items (" + StorageUtils.formatSize(totalBytes) + ")");
        }
        percentTitleView.get().setText("");
    }

}
