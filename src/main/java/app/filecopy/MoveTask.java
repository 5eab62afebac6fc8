/*
 * Moves a list of files and folders into one target folder with File.renameTo, as an AsyncTask
 * with a progress dialog at the bottom of the screen. onPreExecute builds the dialog and wires its
 * listeners. doInBackground totals the file sizes, then renames each selected item in turn and
 * posts path, progress and error updates to the activity's UI thread. A shared cancelled flag
 * stops the loop between items, and every ending path calls finishTask, which runs once, closes
 * the dialogs and calls the FinishListener.
 */
package app.filecopy;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.os.AsyncTask;
import android.support.v7.app.AppCompatActivity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import app.callbacks.FinishListener;

import com.jaldavia.computerfilemanager.R;
import com.jaldavia.computerfilemanager.helpers.UiUtils;
import com.jaldavia.computerfilemanager.thisPC.FileInfoUtils;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Stack;

/**
 * Moves files into target by renaming them and shows progress in a bottom dialog. The activity is
 * held weakly.
 */
public class MoveTask extends AsyncTask<Void, Void, Void> {
    WeakReference<SeekBar> progressBar;
    /**
     * Cleared by finishTask; MoveBackKeyListener offers the cancel confirmation only while this is
     * true.
     */
    boolean running = true;
    Dialog progressDialog;
    /**
     * Regular files found by countFiles across every selected tree.
     */
    int fileCount = 0;
    /**
     * Incremented only when a top-level item is a file after a successful rename; a moved folder
     * leaves it unchanged.
     */
    int doneFileCount = 0;
    /**
     * Set by the worker loop when isCancelled() is seen, and read together with it. Either one
     * stops further moves.
     */
    boolean cancelled = false;
    /**
     * Null until showCancelConfirm runs, and replaced by each later call.
     */
    Dialog cancelDialog;
    WeakReference<TextView> statusView;
    /**
     * Guards finishTask against the several paths that can call it.
     */
    private boolean postExecuted = false;
    WeakReference<TextView> statusTitleView;
    private FinishListener listener;
    private ArrayList<File> files;
    private File target;
    private WeakReference<TextView> summaryView;
    WeakReference<TextView> donePercentView;
    WeakReference<TextView> donePercentTitleView;
    WeakReference<TextView> currentFilePathText;
    /**
     * Bytes of successfully moved top-level files. Divided by totalLength, it gives percent.
     */
    long doneLength = 0;
    WeakReference<ImageView> detailsToggleIcon;
    /**
     * Whole percentage, computed on the worker thread before each progress post.
     */
    long percent = 0;
    WeakReference<TextView> detailsToggleView;
    WeakReference<TextView> doneSizeView;
    WeakReference<TextView> remainingSizeView;
    WeakReference<AppCompatActivity> activityRef;
    /**
     * Sum of the lengths of every regular file under the selection. countFiles sets it before any
     * move.
     */
    long totalLength = 0;

    /**
     * Only stores its arguments; files and target are read when the task executes.
     */
    public MoveTask(AppCompatActivity act, FinishListener listener, ArrayList<File> files, File target) {
        activityRef = new WeakReference<AppCompatActivity>(act);
        this.listener = listener;
        this.files = files;
        this.target = target;
    }


    /**
     * Runs on the UI thread. The file-tree walk is left to doInBackground, so it does not block it.
     */
    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        running = true;
        createProgressDialog();
        //set summary
        String summary;
        // Requires a non-empty list whose first entry has a parent directory. Only that first
        // parent is named.
        if (files.size() == 1) {
            // Example: two files from Downloads moved into Music read Moving 2 items from
            // Downloads to Music. Only the item or items wording depends on the count.
            summary = "Moving " + files.size() + " item from " + files.get(0).getParentFile().getName() + " to " + new File(target.toString()).getName();
        } else {
            summary = "Moving " + files.size() + " items from " + files.get(0).getParentFile().getName() + " to " + new File(target.toString()).getName();
        }
        summaryView.get().setText(summary);
        //make status invisible
        statusTitleView.get().setVisibility(View.GONE);
        statusView.get().setVisibility(View.GONE);

        //set details text
        detailsToggleView.get().setText("More details");
        detailsToggleIcon.get().setImageResource(R.drawable.ic_keyboard_arrow_up_white_18dp);
        detailsToggleIcon.get().setOnClickListener(new TogglePanelClick(this));

        //set dialog listeners
        progressDialog.setOnKeyListener(new MoveBackKeyListener(this));
        progressDialog.findViewById(R.id.cancelTask).setOnClickListener(new ShowCancelConfirmClick(this));
        progressDialog.findViewById(R.id.closeActivity).setOnClickListener(new DialogCloseClick(this));

    }

    @SuppressLint("ClickableViewAccessibility")
    private void createProgressDialog() {
        // Shown first, then made non-cancelable and restyled as a full-width strip pinned to the
        // bottom of the screen.
        progressDialog = new Dialog(activityRef.get());
        progressDialog.setContentView(R.layout.paste_dialog_layout);
        progressDialog.show();
        // Not cancelable, so back and outside touches cannot close it; back is left to the key
        // listener set in onPreExecute.
        progressDialog.setCancelable(false);
        progressDialog.getWindow().setBackgroundDrawable(null);
        progressDialog.getWindow().setGravity(Gravity.BOTTOM);
        progressDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        //assign views
        {
            // The views are held weakly; while the dialog is showing, its view tree keeps them
            // reachable.
            currentFilePathText = new WeakReference<>((TextView) progressDialog.findViewById(R.id.currentFilePathPasting));
            //summary view
            summaryView = new WeakReference<TextView>((TextView) progressDialog.findViewById(R.id.taskSummary));
            //status
            statusTitleView = new WeakReference<TextView>((TextView) progressDialog.findViewById(R.id.currentStatusOfTaskTitle));
            statusView = new WeakReference<TextView>((TextView) progressDialog.findViewById(R.id.currentStatusOfTask));

            //details
            detailsToggleView = new WeakReference<TextView>((TextView) progressDialog.findViewById(R.id.toggleCurrentViewStatus));
            remainingSizeView = new WeakReference<TextView>((TextView) progressDialog.findViewById(R.id.currentPastingRemainingInSize));
            donePercentView = new WeakReference<TextView>((TextView) progressDialog.findViewById(R.id.currentPastingDonePercentage));
            doneSizeView = new WeakReference<TextView>((TextView) progressDialog.findViewById(R.id.currentPastingDoneInSize));
            donePercentTitleView = new WeakReference<TextView>((TextView) progressDialog.findViewById(R.id.currentPastingDonePercentageTitle));
            progressBar = new WeakReference<SeekBar>((SeekBar) progressDialog.findViewById(R.id.paste_progress));
            detailsToggleIcon = new WeakReference<ImageView>((ImageView) progressDialog.findViewById(R.id.toggleCurrentView));

            // Disabled so the user cannot drag the bar; it only displays progress.
            progressBar.get().setEnabled(false);
            progressBar.get().setOnTouchListener(new NoOpTouchListener(this));
        }
    }

    //run when task ends or is cancelled
    final void finishTask() {
        // may be reached more than once, only the first call takes effect
        if (postExecuted) {
            return;
        }
        postExecuted = true;
        UiUtils.noOp("onPostExecuteMethod", "onPostExecuteMethod called");
        //the task is no longer running
        running = false;
        // isCancelled covers cancel() on the task, and the field covers the flag set directly.
        if (isCancelled() || cancelled) {
            Toast.makeText(activityRef.get(), "Cancelled Task", Toast.LENGTH_SHORT).show();
            UiUtils.noOp("onPostExecuteMethod", "inside isCancelled() || cancelTask");
            statusTitleView.get().setText("Cancelled ");
            statusView.get().setText("Cancelled ");
        } else {
            UiUtils.noOp("onPostExecuteMethod", "not inside isCancelled() || cancelTask");
            statusTitleView.get().setText("Completed ");
            statusView.get().setText("Completed ");
            // Only a completed move hides the cancel button; the dialog is dismissed straight
            // after in either branch.
            progressDialog.findViewById(R.id.cancelTask).setVisibility(View.GONE);
        }
        // A confirmation that is still open is closed so it cannot outlive the progress dialog.
        if (cancelDialog != null) {
            if (cancelDialog.isShowing()) {
                cancelDialog.dismiss();
            }
        }
        progressDialog.dismiss();
        // The listener is notified last, once both dialogs are closed.
        listener.onFinished();
    }

    /**
     * Builds a new non-cancelable dialog on each call and stores it in cancelDialog, which
     * finishTask later dismisses if it is still showing.
     */
    public void showCancelConfirm() {
        cancelDialog = new Dialog(activityRef.get());
        cancelDialog.setCancelable(false);
        cancelDialog.setContentView(R.layout.confirm_cancel_layout);
        cancelDialog.findViewById(R.id.cancelBackPress).setOnClickListener(new DismissConfirmClick(this));
        cancelDialog.findViewById(R.id.confirmCancelTask).setOnClickListener(new ConfirmCancelClick(this));
        cancelDialog.show();
    }

    /**
     * Moves files one by one on the worker thread and posts UI updates through the activity.
     */
    @Override
    protected Void doInBackground(Void... params) {
        // Counting finishes before the first rename, so totalLength is complete when the first
        // percent is computed.
        for (File file : files) {
            countFiles(file);
        }
        for (File file : files) {
            // Checked before each file, so once it is set the remaining files are not moved.
            // AsyncTask skips onPostExecute after cancel(), so finishing is posted from here.
            if (isCancelled() || cancelled) {
                // Copies a cancel() seen only through isCancelled() into the field, so finishTask
                // and the later checks agree.
                cancelled = true;
                activityRef.get().runOnUiThread(new FinishRunnable(this));
                break;
            }

            // Path string test. With file /sdcard/A, a target of /sdcard/A or /sdcard/A/B is
            // skipped, while /sdcard/AB passes because of the trailing slash.
            if (target.toString().equals(file.toString()) || target.toString().contains(file.toString() + "/")) {
                //  folder is being pasted into itself or one of its subfolders
                activityRef.get().runOnUiThread(new SelfPasteToast(this));
            } else {
                // Each top-level item keeps its own name unless that name is already taken in
                // target. There is no _Copy step here, unlike in CopyTask.
                File fileWithName = new File(target, file.getName());
                // An existing name gets an underscore and the current millis before the extension,
                // for example report + _123456 + the extension part.
                if (fileWithName.exists()) {
                    //ok so the filename exists add current time before the extension
                    fileWithName = new File(target,
                            FileInfoUtils.getNameWithoutExtension(file.getName()) + "_" + System.currentTimeMillis() + FileInfoUtils.getExtension(file.getName()));
                }
                // Posted before the rename, so the path shown is the item about to move.
                activityRef.get().runOnUiThread(new ShowFilePathRunnable(this, file));
                // The size is read before renameTo moves the file away. Folders add nothing to
                // the counters, as the totals count only files. The counters advance only when
                // the move succeeds.
                long movedLength = file.isFile() ? file.length() : 0;
                // renameTo reports failure by returning false, not by throwing. A folder moves
                // with its whole subtree in this one call.
                boolean didPass = file.renameTo(fileWithName);
                if (didPass) {
                    // Checked on the new path, since the old one no longer exists after a
                    // successful rename.
                    if (fileWithName.isFile()) {
                        doneFileCount++;
                    }
                    // Example: one selected folder holding 2048 bytes of files gives totalLength
                    // 2048 but movedLength 0, so percent stays 0 after the move.
                    doneLength += movedLength;
                    // Example: 512 of 2048 bytes gives 25. With totalLength zero, 0/0 is NaN and
                    // the cast yields 0.
                    percent = (long) (((double) doneLength / (double) totalLength) * 100);
                    activityRef.get().runOnUiThread(new UpdateProgressRunnable(this, file));
                } else {
                    // A failed rename posts the error toast, and the loop goes on with the next
                    // item.
                    activityRef.get().runOnUiThread(new PasteErrorToast(activityRef));
                }
                UiUtils.noOp("file passted=", didPass + "");
            }

            // A cancel that arrives during this file posts a finish now. finishTask's guard
            // absorbs a second post from the next check.
            if (isCancelled() || cancelled) {
                activityRef.get().runOnUiThread(new PostExecuteRunnable(this));
            }
        }
        return null;
    }


    /**
     * AsyncTask calls this only if cancel() was never called. finishTask ignores it if it has
     * already run.
     */
    @Override
    protected void onPostExecute(Void aVoid) {
        super.onPostExecute(aVoid);
        finishTask();
    }

    /**
     * Iterative walk with an explicit stack, so deep trees cannot overflow the call stack. Only
     * regular files add to fileCount and totalLength.
     */
    private void countFiles(File file) {
        Stack<File> stack = new Stack<File>();
        stack.push(file);
        while (!stack.isEmpty()) {
            File child = stack.pop();
            if (child.isDirectory()) {
                // listFiles returns null for unreadable directories or on I/O errors, and those
                // subtrees are skipped.
                File[] children = child.listFiles();
                if (children != null) {
                    for (File f : children) {
                        stack.push(f);
                    }
                }
            } else if (child.isFile()) {
                fileCount++;
                System.out.println(child.getPath());
                // Lengths are read before any move, so a file is counted at the size it has now.
                totalLength += child.length();
            }
        }

    }
}
