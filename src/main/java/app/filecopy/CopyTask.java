/*
 * Copies a list of files and folders into one destination folder as an AsyncTask with a progress
 * dialog. onPreExecute builds the dialog and wires its listeners on the UI thread. doInBackground
 * first walks every selected tree to fix fileCount and totalBytes, then copies each item,
 * recursing through folders and streaming files in chunks. Progress, file names and errors reach
 * the views through runnables posted to the activity. A shared cancelled flag stops the loops, and
 * every ending path goes to finishTask, which closes the dialogs and calls the listener once.
 */
package app.filecopy;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.os.AsyncTask;
import android.support.v7.app.AppCompatActivity;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.jaldavia.computerfilemanager.R;
import com.jaldavia.computerfilemanager.helpers.UiUtils;
import com.jaldavia.computerfilemanager.thisPC.FileInfoUtils;

import app.callbacks.UpdateListener;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Stack;

/**
 * Copies each selected file or folder into destination on a background thread while a
 * bottom-anchored dialog shows progress. Views are held through weak references, so the task does
 * not keep them reachable.
 */
public class CopyTask extends AsyncTask<Void, Void, Void> {
	/**
	 * Folder the items are copied into. Each top-level item lands directly inside it, under its
	 * own name or a renamed one.
	 */
	private File destination;
	/**
	 * The top-level selection. Both passes of doInBackground and the summary text read it in
	 * order.
	 */
	private ArrayList<File> files;
	WeakReference<TextView> donePercentageView;
	
	/**
	 * Created by initDialog and held strongly, unlike the views inside it; finishTask dismisses
	 * it.
	 */
	Dialog pasteDialog;
	/**
	 * Null until Back or the cancel button first asks for confirmation. Each later request
	 * replaces it with a new dialog.
	 */
	Dialog confirmDialog;
	WeakReference<ImageView> toggleIconView;
	private WeakReference<TextView> taskSummaryView;
	WeakReference<TextView> statusTitleView;
	WeakReference<TextView> statusView;
	WeakReference<TextView> toggleDetailsView;
	WeakReference<TextView> percentageTitleView;
	WeakReference<TextView> remainingSizeView;
	WeakReference<TextView> doneSizeView;
	WeakReference<TextView> currentFilePathView;
	private WeakReference<SeekBar> progressBar;
	/**
	 * Called through onUpdate once, from finishTask, whether the copy completed or was cancelled.
	 */
	private UpdateListener listener;
	
	/**
	 * Held weakly so a closed screen is not kept alive; every dialog and every UI post goes
	 * through it.
	 */
	WeakReference<AppCompatActivity> activityRef;
	/**
	 * True while copying. The key and close listeners read it to choose between asking to cancel
	 * and simply dismissing.
	 */
	boolean running =true;
	/**
	 * Regular files found by countFiles. copiedCount counts how many of them have finished.
	 */
	int fileCount = 0;
	int copiedCount = 0;
	/**
	 * Checked together with isCancelled() before each item and each directory entry. Either one
	 * stops the copy.
	 */
	boolean cancelled = false;
	/**
	 * Guards finishTask so the dialogs close and the listener is notified once, even when several
	 * paths call it.
	 */
	private boolean finished = false;

	/**
	 * bytesCopied over totalBytes gives the percentage. totalBytes is fixed by countFiles before
	 * copying starts.
	 */
	long bytesCopied = 0;
	/**
	 * Last computed whole percentage, which stays within 0 to 100 while bytesCopied does not
	 * exceed totalBytes.
	 */
	private long progressPercent= 0;
	long totalBytes = 0;

	/**
	 * Only stores its arguments; the dialog and the counting start when the task is executed.
	 */
	public CopyTask(AppCompatActivity activity, UpdateListener listener, ArrayList<File> files, File destination) {
		activityRef = new WeakReference<>(activity);
		this.listener = listener;
		this.files = files;
		this.destination = destination;
	}
	
	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		running = true;
		// Must run before the view references below are read, since it creates them.
		initDialog();
		String copyingWhat= null;
		// The summary names only the first item's parent folder, so files must be non-empty and
		// that item must have a parent.
		if (files.size() == 1) {
			// Example: one file from Downloads pasted into Music reads Copying 1 item from
			// Downloads to Music. Only the item or items wording depends on the count.
			copyingWhat = "Copying " + files.size() + " item from " + files.get(0).getParentFile().getName()+" to "+ new File(destination.toString()).getName();
		}
		else {
			copyingWhat = "Copying " + files.size()+" items from " + files.get(0).getParentFile().getName()+" to "+new File(destination.toString()).getName();
		}
		taskSummaryView.get().setText(copyingWhat);
		statusTitleView.get().setVisibility(View.GONE);
		statusView.get().setVisibility(View.GONE);
		toggleDetailsView.get().setText("More details");
		toggleIconView.get().setImageResource(R.drawable.ic_keyboard_arrow_up_white_18dp);
		toggleIconView.get().setOnClickListener(new DetailsToggleListener(this));
		// Back while the task runs goes to CopyBackKeyListener, which opens the cancel
		// confirmation instead of closing the dialog.
		pasteDialog.setOnKeyListener(new CopyBackKeyListener(this));
		pasteDialog.findViewById(R.id.cancelTask).setOnClickListener(new CancelClickListener(this));
		pasteDialog.findViewById(R.id.closeActivity).setOnClickListener(new DismissClickListener(this));
	}

	@SuppressLint("ClickableViewAccessibility")
	private void initDialog() {
		// activityRef must still resolve here. The dialog is shown first, and the window calls
		// below then restyle the visible window.
		pasteDialog = new Dialog(activityRef.get());
		pasteDialog.setContentView(R.layout.paste_dialog_layout);
		pasteDialog.show();
		// Not cancelable, so Back does not close the dialog. The key listener handles it and asks
		// for confirmation instead.
		pasteDialog.setCancelable(false);
		// No window background is drawn. Gravity BOTTOM with a MATCH_PARENT by WRAP_CONTENT layout
		// pins the dialog as a full-width strip at the bottom of the screen.
		pasteDialog.getWindow().setBackgroundDrawable(null);
		pasteDialog.getWindow().setGravity(Gravity.BOTTOM);
		pasteDialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT,WindowManager.LayoutParams.WRAP_CONTENT);

		// Each view is held weakly; while the dialog is showing, its own view tree keeps them
		// reachable.
		currentFilePathView = new WeakReference<>((TextView) pasteDialog.findViewById(R.id.currentFilePathPasting));
		taskSummaryView = new WeakReference<>((TextView) pasteDialog.findViewById(R.id.taskSummary));
		statusTitleView = new WeakReference<>((TextView) pasteDialog.findViewById(R.id.currentStatusOfTaskTitle));
		statusView = new WeakReference<>((TextView) pasteDialog.findViewById(R.id.currentStatusOfTask));
		toggleDetailsView = new WeakReference<>((TextView) pasteDialog.findViewById(R.id.toggleCurrentViewStatus));


		remainingSizeView = new WeakReference<>((TextView) pasteDialog.findViewById(R.id.currentPastingRemainingInSize));
		donePercentageView = new WeakReference<>((TextView) pasteDialog.findViewById(R.id.currentPastingDonePercentage));
		doneSizeView = new WeakReference<>((TextView) pasteDialog.findViewById(R.id.currentPastingDoneInSize));
		percentageTitleView = new WeakReference<>((TextView) pasteDialog.findViewById(R.id.currentPastingDonePercentageTitle));

		progressBar = new WeakReference<>((SeekBar) pasteDialog.findViewById(R.id.paste_progress));
		toggleIconView = new WeakReference<>((ImageView) pasteDialog.findViewById(R.id.toggleCurrentView));
		// The SeekBar serves only as a display. It is disabled so the user cannot drag it.
		progressBar.get().setEnabled(false);
		progressBar.get().setOnTouchListener(new NoTouchListener(this));
	}


    /**
     * Runs on the UI thread. It shows the cancelled or completed state, closes both dialogs and
     * notifies the listener. Only the first call has any effect.
     */
    final void finishTask(){

        if(!finished) {
        	finished = true;
            UiUtils.noOp("onPostExecuteMethod","onPostExecuteMethod called");
            // Cleared first, so the Back key listener stops offering the cancel confirmation once
            // finishing has begun.
            running = false;

            // Either flag counts as cancelled. cancel(true) sets isCancelled(), and the confirm
            // button also sets cancelled.
            if (isCancelled() || cancelled) {
                Toast.makeText(activityRef.get(), "Cancelled Task", Toast.LENGTH_SHORT).show();
                UiUtils.noOp("onPostExecuteMethod",  "inside isCancelled() || cancelTask");
                statusTitleView.get().setText("Cancelled ");
                statusView.get().setText("Cancelled ");
            } else {
               UiUtils.noOp("onPostExecuteMethod", "not inside isCancelled() || cancelTask");
                statusTitleView.get().setText("Completed ");
                statusView.get().setText("Completed ");
                // Only a completed copy hides the cancel button; the dialog is dismissed right
                // after in either branch.
                pasteDialog.findViewById(R.id.cancelTask).setVisibility(View.GONE);
            }
            // A confirmation still open from Back or the cancel button would otherwise stay on
            // screen after the progress dialog is gone.
            if (confirmDialog != null && confirmDialog.isShowing()) {
                confirmDialog.dismiss();
            }
            pasteDialog.dismiss();
            // Called last, after both dialogs are dismissed.
            listener.onUpdate();
        }
    }

	/**
	 * Each call creates a new dialog and stores it in confirmDialog, which finishTask later
	 * dismisses if it is still showing.
	 */
	public void showCancelConfirm() {
		confirmDialog = new Dialog(activityRef.get());
		// Not cancelable, so the dialog closes only through one of its two buttons.
		confirmDialog.setCancelable(false);
		confirmDialog.setContentView(R.layout.confirm_cancel_layout);
		confirmDialog.findViewById(R.id.cancelBackPress).setOnClickListener(new CancelDialogDismissListener(this));
		confirmDialog.findViewById(R.id.confirmCancelTask).setOnClickListener(new ConfirmCancelListener(this));
		confirmDialog.show();
	}

	@Override
	protected Void doInBackground(Void... params) {
		// Counted here, off the UI thread, so fileCount and totalBytes are complete before any
		// progress is computed.
		for (File f : files) {
			countFiles(f);
		}
		// Cancellation is checked before each top-level item, between directory entries inside
		// copyFile, and again after each item.
		for (File file : files) {
			if (isCancelled() || cancelled) {
				// Copies a cancel seen only through isCancelled() into the field, so copyFile and
				// finishTask see the same state.
				cancelled = true;
				activityRef.get().runOnUiThread(new FinishTaskAltRunnable(this));
				break;
			}

			// An item whose path string equals the destination, or a folder pasted into one of its
			// subfolders, is not copied into itself. Only a warning is shown.
			if (!destination.toString().equals(file.toString()) && !destination.toString().contains(file.toString() + "/")) {
				// Avoid overwriting: try "<name>_Copy<ext>", then a timestamped name
				File targetFileNewDestination = new File(destination, file.getName());
				// Example: pasting notes into a folder that already holds notes tries notes_Copy
				// next, then a name that carries the current time in milliseconds. The timestamped
				// name is not checked again.
				if (targetFileNewDestination.exists()) {
					targetFileNewDestination = new File(destination, FileInfoUtils.getNameWithoutExtension(file.getName()) + "_Copy" + FileInfoUtils.getExtension(file.getName()));
				}
				if (targetFileNewDestination.exists()) {
					targetFileNewDestination = new File(destination, FileInfoUtils.getNameWithoutExtension(file.getName()) + "_" + System.currentTimeMillis() + FileInfoUtils.getExtension(file.getName()));
				}
				UiUtils.noOp("targetFileNewDestinati", " targetFileNewDestination=" + targetFileNewDestination.toString());
				try {
					// An IOException anywhere in a folder's tree abandons the rest of that folder.
					// The loop then goes on with the next selected item.
					copyFile(file, targetFileNewDestination,pasteDialog);
					// Posted once per finished top-level item, not once per file.
					activityRef.get().runOnUiThread(new ProgressTextUpdater(this));
				} catch (IOException e) {
					activityRef.get().runOnUiThread(new PasteErrorToast(activityRef));
					e.printStackTrace();
				}
			} else {
				activityRef.get().runOnUiThread(new SelfPasteWarning(this));
			}

			// After cancel(true), AsyncTask calls onCancelled instead of onPostExecute, so the
			// dialog is closed from here.
			if (isCancelled() || cancelled) {
				// When the loop goes on, the next iteration's check posts FinishTaskAltRunnable as
				// well. The finished flag in finishTask turns that second call into a no-op.
				activityRef.get().runOnUiThread(new FinishTaskRunnable(this));
			}
		}
		return null;
	}
	
	@Override
	protected void onProgressUpdate(Void... values) {
		// copyFile calls this method directly after every chunk, not through publishProgress, so
		// it runs on the worker thread; only the percent text is posted to the UI thread.
		super.onProgressUpdate(values);
		// Example: 524288 of 2097152 bytes gives 25. When totalBytes is 0 the quotient is NaN, and
		// the cast to long yields 0.
		progressPercent = (long) ((((double) bytesCopied) / ((double) totalBytes)) * 100);
		// The int cast keeps the value, which lies within 0 to 100 while bytesCopied does not
		// exceed totalBytes.
		progressBar.get().setProgress((int) progressPercent);
		activityRef.get().runOnUiThread(new PercentTextUpdater(this,progressPercent));
	}

	@Override
	protected void onPostExecute(Void aVoid) {
		super.onPostExecute(aVoid);
		// Not reached after cancel(true), but reached when only the cancelled field was set;
		// finishTask's guard absorbs a finish already posted by the loop.
		finishTask();
	}

	/**
	 * Recursive. sourceFile is a file or folder and destFile is its full target path. An
	 * IOException from opening, reading or writing unwinds the whole recursion for the current
	 * top-level item.
	 */
	public void copyFile(File sourceFile, File destFile,Dialog progressDialog) throws IOException {
		// Directories are recreated and their entries copied one at a time. list() returns null on
		// an I/O error, and the folder is then left empty.
		if (sourceFile.isDirectory()) {
			if (!destFile.exists()) {
				// An existing folder is merged into: entries are added to it, and same-named files
				// inside it are overwritten, since FileOutputStream truncates them.
				destFile.mkdir();
			}
			String files[] = sourceFile.list();
			if (files == null) {
				return;
			}
			for (int i = 0; i < files.length; i++) {
				// Setting cancelled lets every level of the recursion stop without re-querying the
				// task.
				if(isCancelled()||cancelled) {
					cancelled = true;
				    return;
				}
				File srcFile = new File(sourceFile, files[i]);
				File targetFile = new File(destFile, files[i]);
				// Entries keep their own names inside destFile; the renaming to avoid clashes
				// happens only at the top level.
				copyFile(srcFile, targetFile,progressDialog);
			}
		} else {
			// Both streams are closed on leaving the block, also when a read or write fails.
			try (FileInputStream fis = new FileInputStream(sourceFile);
				 FileOutputStream fos = new FileOutputStream(destFile)) {
				// Posted once per file, after both streams have opened and before any bytes are
				// written.
				activityRef.get().runOnUiThread(new FileNameUpdater(this,sourceFile));
				// Copies in 1024-byte chunks. Each chunk adds to bytesCopied and refreshes the
				// progress.
				byte buff[] = new byte[1024];
				int len;
				// read returns -1 at end of file, which ends the loop. A zero-length file writes
				// no chunks and is still counted.
				while ((len = fis.read(buff)) > 0) {
					fos.write(buff, 0, len);
					bytesCopied = bytesCopied + len;
					onProgressUpdate();
				}
			}
			// Counts finished files only. Directories are never counted.
			copiedCount++;
		}
	}
	

	// Counts the files below f and sums their sizes for the progress display
	private void countFiles(File f) {
		// An explicit stack keeps deep trees from growing the call stack. Folders whose listing is
		// null add nothing, and folders themselves are not counted.
		Stack<File> stack = new Stack<File>();
		stack.push(f);

		while (!stack.isEmpty()) {
			File child = stack.pop();
			if (child.isDirectory()) {
				File[] children = child.listFiles();
				if (children != null) {
					for (File entry : children)
						stack.push(entry);
				}
			} else if (child.isFile()) {
				fileCount++;
				System.out.println(child.getPath());
				// The length is read now. A file that grows before it is copied can push
				// bytesCopied past totalBytes, and the percentage past 100.
				totalBytes = totalBytes + child.length();
			}
		}
	}

}
