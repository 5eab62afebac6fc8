package com.jaldavia.computerfilemanager.thisPC;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.os.AsyncTask;
import android.os.Environment;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.jaldavia.computerfilemanager.R;
import com.jaldavia.computerfilemanager.helpers.StorageUtils;
import com.jaldavia.computerfilemanager.helpers.UiUtils;
import com.jaldavia.computerfilemanager.recycleBin.RecycleBinHelper;
import com.jaldavia.computerfilemanager.recycleBin.RecycleBinMapping;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.Stack;

/**
 * Moves every entry in the activity's filesToMove into the recycle bin folder on external storage
 * and shows progress in a bottom dialog. The activity is held only through a WeakReference, so
 * this task does not keep it alive.
 */
public class MoveToRecycleBinTask extends AsyncTask<Void, Void, Void> {


    Dialog confirmDialog;
    WeakReference<ImageView> toggleViewImage;

    WeakReference<TextView> toggleStatusText;
    WeakReference<TextView> statusText;
    private WeakReference<TextView> summaryText;
    WeakReference<TextView> currentFilePath;

    WeakReference<TextView> percentageText;
    WeakReference<TextView> remainingSizeText;
    WeakReference<TextView> doneSizeText;
    WeakReference<TextView> percentageTitleText;
    WeakReference<SeekBar> progressBar;
    WeakReference<ThisPCActivity> activityRef;
    boolean running = true;
    /**
     * fileCount and totalBytes are filled by countFiles on the UI thread in onPreExecute, before
     * doInBackground reads them.
     */
    int fileCount = 0;
    int doneCount = 0;
    /**
     * The cancel listeners set this flag. It is always checked together with isCancelled(), so
     * either source counts as a cancel.
     */
    boolean cancelled = false;
    /**
     * This makes finishTask run only once, even when it is reached from both onPostExecute and a
     * posted Runnable.
     */
    private boolean finished = false;
    long bytesMoved = 0L, progressPercent = 0L, totalBytes = 0L;
    Dialog progressDialog;

    //constructor
    public MoveToRecycleBinTask(ThisPCActivity baseFileManagerActivity) {
        this.activityRef = new WeakReference<>(baseFileManagerActivity);

    }


    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        running =true;
        // The dialog must exist before countFiles runs, because countFiles writes into statusText
        // and percentageTitleText, which are bound here.
        showProgressDialog();
        //this is to find out the total number of files
        //and also the total size of all files to move
        for (File file : activityRef.get().filesToMove) {
            countFiles(file);
        }

        // get(0) requires filesToMove to be non-empty. getParentFile() returns null for a root
        // path.
        String preparingText = "Preparing to delete from " + activityRef.get().filesToMove.get(0).getParentFile().getName();
        summaryText.get().setText(preparingText);
        toggleStatusText.get().setText("More details");
        toggleViewImage.get().setImageResource(R.drawable.ic_keyboard_arrow_up_white_18dp);

        // The toggle, back key, cancel and close actions all receive this task, so they act on
        // this run's flags and dialogs.
        toggleViewImage.get().setOnClickListener(new DetailsToggleListener(this));
        //this is to handle back key press
        progressDialog.setOnKeyListener(new BackKeyListener(this));
        //this to allow user cancel operation
        progressDialog.findViewById(R.id.cancelTask).setOnClickListener(new CancelTaskClickListener(this));

        //close button of the progress dialog
        progressDialog.findViewById(R.id.closeActivity).setOnClickListener(new DismissOrCancelClickListener(this));


        // This chooses singular or plural wording. It replaces the "Preparing" text set above.
        if (activityRef.get().filesToMove.size() == 1) {
            summaryText.get().setText("Recycling " + activityRef.get().filesToMove.size() + " file from " + activityRef.get().filesToMove.get(0).getParentFile().getName());
        } else {
            summaryText.get().setText("Recycling " + activityRef.get().filesToMove.size() + " files from " + activityRef.get().filesToMove.get(0).getParentFile().getName());
        }
        statusText.get().setVisibility(View.GONE);

    }

    @SuppressLint("ClickableViewAccessibility")
    private void showProgressDialog() {
        //this is the task progress dialog
        progressDialog = new Dialog(activityRef.get());
        progressDialog.setContentView(R.layout.delete_dialog_layout);
        progressDialog.show();
        // This is not cancelable, so the back key reaches only BackKeyListener and cannot silently
        // close the dialog.
        progressDialog.setCancelable(false);
        progressDialog.getWindow().setBackgroundDrawable(null);

        progressDialog.getWindow().setGravity(Gravity.BOTTOM);

        progressDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);


        currentFilePath = new WeakReference<>(progressDialog.findViewById(R.id.currentFilePathPasting));
        summaryText = new WeakReference<>(progressDialog.findViewById(R.id.taskSummary));
        statusText = new WeakReference<>(progressDialog.findViewById(R.id.currentStatusOfTaskTitle));
        toggleStatusText = new WeakReference<>(progressDialog.findViewById(R.id.toggleCurrentViewStatus));
        remainingSizeText = new WeakReference<>(progressDialog.findViewById(R.id.currentPastingRemainingInSize));
        percentageText = new WeakReference<>(progressDialog.findViewById(R.id.currentPastingDonePercentage));
        doneSizeText = new WeakReference<>(progressDialog.findViewById(R.id.currentPastingDoneInSize));
        percentageTitleText = new WeakReference<>(progressDialog.findViewById(R.id.currentPastingDonePercentageTitle));
        progressBar = new WeakReference<>((SeekBar) progressDialog.findViewById(R.id.paste_progress));
        toggleViewImage = new WeakReference<>(progressDialog.findViewById(R.id.toggleCurrentView));
        // The bar is disabled and given its own touch listener, so the user cannot drag the
        // progress value.
        progressBar.get().setEnabled(false);
        progressBar.get().setOnTouchListener(new NoOpTouchListener(this));
    }

    // runs only once: updates the status, closes the dialogs and reloads the current folder
    final void finishTask() {
        if (finished) {
            return;
        }
        finished = true;
        UiUtils.noOp("onPostExecuteMethod", "onPostExecuteMethod called");
        running = false;

        // The run counts as cancelled when either AsyncTask.cancel or the task's own flag was
        // used.
        if (isCancelled() || cancelled) {
            Toast.makeText(activityRef.get(), "Cancelled Task", Toast.LENGTH_SHORT).show();
            UiUtils.noOp("onPostExecuteMethod",
                    "inside isCancelled() || cancelTask");
            statusText.get().setText("Cancelled ");
        } else {
            UiUtils.noOp("onPostExecuteMethod",
                    "not inside isCancelled() || cancelTask");
            statusText.get().setText("Completed ");
            progressDialog.findViewById(R.id.cancelTask).setVisibility(View.GONE);
        }
        if (confirmDialog != null) {
            if (confirmDialog.isShowing()) {
                confirmDialog.dismiss();
            }
        }
        // Clearing filesToMove and resetting both the cut and copy flags keeps a later paste from
        // reusing this list.
        progressDialog.dismiss();
        activityRef.get().filesToMove.clear();
        activityRef.get().isCutOperation = false;
        activityRef.get().isCopyOperation = false;
        if (activityRef.get().selectionMode) {
            activityRef.get().clearSelection();
        }
        activityRef.get().loadFolder(activityRef.get().currentFolder.toString());


    }

    //asks the user to confirm cancelling the task
    public void showCancelDialog() {
        confirmDialog = new Dialog(activityRef.get());
        confirmDialog.setCancelable(false);
        confirmDialog.setContentView(R.layout.confirm_cancel_layout);
        confirmDialog.findViewById(R.id.cancelBackPress).setOnClickListener(new DismissDialogClickListener(this));
        confirmDialog.findViewById(R.id.confirmCancelTask).setOnClickListener(new CancelClickListener(this));
        confirmDialog.show();
    }


    @Override
    protected Void doInBackground(Void... voids) {


        //create recyclebin path if not exist
        File recyclePath = new File(Environment.getExternalStorageDirectory() + "/Desktop File Manager/Recycle Bin/");
        if (!recyclePath.exists()) {
            recyclePath.mkdirs();
        }
        if (!recyclePath.exists()) {
            recyclePath.mkdirs();
        }
        // Free space is compared with the byte total collected before the start. If it is short,
        // no file is moved.
        if (StorageUtils.getFreeSpace(Environment.getExternalStorageDirectory()) < totalBytes) {
            //there is no enough space to move files to recycle bin
            // show toast notifying user of this
            activityRef.get().runOnUiThread(new NoSpaceToastRunnable(this));

        } else {
            int countMoved = 0;
            for (File targetFile : activityRef.get().filesToMove) {
                //get old path and file name
                String timestamp = String.valueOf(System.currentTimeMillis());
                String oldPath = targetFile.getParent();
                String fileName = targetFile.getName();
                if (isCancelled() || cancelled) {
                    //the user have requested to cancel the operation
                    //notify and break
                    cancelled = true;
                    activityRef.get().runOnUiThread(new CompleteRunnable(this));
                    break;
                }
                //target file new path
                File targetFileNewDestination = new File(Environment.getExternalStorageDirectory() + "/Desktop File Manager/Recycle Bin/", targetFile.getName());
                // On a name clash, the stored name becomes the name without its extension, plus
                // "_", plus the current millis, plus the extension.
                if (targetFileNewDestination.exists()) {
                    targetFileNewDestination = new File(Environment.getExternalStorageDirectory() + "/Desktop File Manager/Recycle Bin/", FileInfoUtils.getNameWithoutExtension(targetFile.getName()) + "_" + System.currentTimeMillis() + FileInfoUtils.getExtension(targetFile.getName()));

                }
                //show the file being moved
                activityRef.get().runOnUiThread(new SetPathTextRunnable(this, targetFile));
                UiUtils.noOp("SafelyMoveToRecycleBin", "targetFile=" + targetFile.toString());
                UiUtils.noOp("SafelyMoveToRecycleBin", "targetFileNewDestination=" + targetFileNewDestination.toString());
                //size must be read before the file is moved away; folders add nothing, as the
                //total counts only files
                long movedLength = targetFile.isFile() ? targetFile.length() : 0;
                //perform move/rename operation on files from old path to new recyclebin path
                //as rename does that
                boolean passed = targetFile.renameTo(targetFileNewDestination);
                if (passed) {
                    countMoved++;
                    //a moved file counts as done; folders add nothing, as above
                    if (targetFileNewDestination.isFile()) {
                        doneCount++;
                    }
                    //add recycle bin mapping, under the name the item has in the bin
                    RecycleBinMapping recycleBinMapping = new RecycleBinMapping(targetFileNewDestination.getName(), oldPath, timestamp);
                    RecycleBinHelper.addMapping(activityRef.get(), recycleBinMapping);
                } else {
                    //rename failed
                    UiUtils.noOp("SafelyMoveToRecycleBin", "countMoved not incremented as rename failed");
                }

                //we add the size of the handled file to the progress
                bytesMoved += movedLength;
                // Example: with totalBytes 200, after a 50-byte file, bytesMoved is 50 and the
                // result is (long)(0.25 * 100) = 25. When totalBytes is 0, bytesMoved is 0 too,
                // and the double division gives NaN, which casts to 0.
                progressPercent = (long) (bytesMoved / (double) totalBytes * 100.0);
                //we set pogress bar text to new update
                activityRef.get().runOnUiThread(new ProgressTextUpdateRunnable(this, targetFile));
                UiUtils.noOp("file passted=", passed + "");
                if (isCancelled() || cancelled) {
                    //operation have been canceled after a move
                    //so we refresh to show state so far
                    activityRef.get().runOnUiThread(new RefreshRunnable(this));
                }
            }

            // The success toast is shown only when every rename returned true.
            if (countMoved != activityRef.get().filesToMove.size()) {
                UiUtils.noOp("SafelyMoveToRecycleBin", "error moving files to recyclerview");
            } else {
                //all files moved successfully
                //show toast
                activityRef.get().runOnUiThread(new RecycleBinToastRunnable(this));
            }
        }


        return null;
    }

    @Override
    protected void onPostExecute(Void aVoid) {
        super.onPostExecute(aVoid);
        // All end-of-task UI work lives in finishTask, whose flag keeps it from repeating.
        finishTask();

    }


    /**
     * This walks the tree with an explicit stack, so deep trees cannot overflow the call stack.
     * Only regular files are counted and sized; folders are not. listFiles() returning null, as
     * for an unreadable folder, is skipped. Results add onto the fields, so calling this once per
     * selected entry gives the totals for the whole selection.
     */
    private void countFiles(File baseFile) {
        // walk the tree without recursion and sum up file count and size
        Stack<File> directories = new Stack<>();
        directories.push(baseFile);
        while (!directories.isEmpty()) {
            File f = directories.pop();
            if (f.isDirectory()) {
                File[] children = f.listFiles();
                if (children != null) {
                    for (File file : children)
                        directories.push(file);
                }
            } else if (f.isFile()) {
                // Get files size
                fileCount++;
                System.out.println(f.getPath());
                totalBytes += f.length();
            }
        }
        // This chooses singular or plural wording.
        if (fileCount == 1) {
            statusText.get().setText("Discovered " + fileCount + " item" + " (" + StorageUtils.formatSize(totalBytes) + ")");
        } else {
            statusText.get().setText("Discovered " + fileCount + " items" + " (" + StorageUtils.formatSize(totalBytes) + ")");
        }
        percentageTitleText.get().setText("");
    }
}
