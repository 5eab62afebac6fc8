/*
 * Drives the rename and new-folder dialogs that open from the ribbon, checking both the dialog and
 * the files on disk. Each test builds files under the storage root and opens the activity on their
 * folder. It then selects an item or clicks a ribbon layout and fills the latest dialog through
 * ok. A refused name leaves the dialog showing with an error on its field. An accepted name closes
 * the dialog, changes the disk and refreshes the adapter's list.
 */
package com.jaldavia.computerfilemanager.thisPC;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.widget.EditText;

import com.jaldavia.computerfilemanager.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.IOException;

/** Job 7: rename the selected item, and make a new folder, through the ribbon. */
@RunWith(RobolectricTestRunner.class)
public class FileActionsRenameTest extends ThisPCScreen {

    /**
     * Types the name, clicks the given button and lets queued work run. The rename and new-folder
     * dialogs use different ids for their field and button, so both are passed in.
     */
    private static void ok(Dialog dialog, int nameId, int okId, String name) {
        ((EditText) dialog.findViewById(nameId)).setText(name);
        dialog.findViewById(okId).performClick();
        // Without this idle, the asserts that follow could still see the dialog and list as they
        // were before the click.
        idle();
    }

    @Test
    public void renamesTheSelectedFileAndRefusesAnEmptyOrTakenName() throws IOException {
        File docs = new File(storage, "Docs");
        File a = file(docs, "a.txt");
        file(docs, "b.txt");
        ThisPCActivity activity = open(docs);

        select(activity, "a.txt");
        click(activity, R.id.renameLayout);
        Dialog dialog = ShadowDialog.getLatestDialog();
        EditText name = dialog.findViewById(R.id.getAlbumname_dialog);
        // The rename field starts filled with the current name of the selected item.
        assertEquals("a.txt", name.getText().toString());

        // An empty name only sets an error. A name held by a sibling ("b.txt") keeps the dialog
        // open and leaves a.txt untouched.
        ok(dialog, R.id.getAlbumname_dialog, R.id.okButton, "");
        assertNotNull(name.getError());
        ok(dialog, R.id.getAlbumname_dialog, R.id.okButton, "b.txt");
        assertTrue(dialog.isShowing());
        assertTrue(a.exists());

        // A free name closes the dialog, renames the file on disk and puts the new file in the
        // adapter's list without reloading the folder.
        ok(dialog, R.id.getAlbumname_dialog, R.id.okButton, "c.txt");
        assertFalse(dialog.isShowing());
        assertFalse(a.exists());
        assertTrue(new File(docs, "c.txt").exists());
        assertTrue(activity.fileAdapter.getFiles().contains(new File(docs, "c.txt")));
    }

    // Another extension is asked for first.
    @Test
    public void asksBeforeChangingTheExtension() throws IOException {
        File docs = new File(storage, "Docs");
        file(docs, "a.txt");
        ThisPCActivity activity = open(docs);

        select(activity, "a.txt");
        click(activity, R.id.renameLayout);
        // Turning .txt into .md brings up a confirmation AlertDialog as the latest dialog, and
        // only its positive button carries out the rename.
        ok(ShadowDialog.getLatestDialog(), R.id.getAlbumname_dialog, R.id.okButton, "a.md");
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();

        assertTrue(new File(docs, "a.md").exists());
        assertFalse(new File(docs, "a.txt").exists());
    }

    @Test
    public void makesANewFolderAndRefusesATakenName() {
        File docs = new File(storage, "Docs");
        new File(docs, "Old").mkdirs();
        ThisPCActivity activity = open(docs);

        click(activity, R.id.newFolderLayout);
        Dialog dialog = ShadowDialog.getLatestDialog();
        EditText name = dialog.findViewById(R.id.newFolderrName);
        // With one entry ("Old") in the folder the suggestion is numbered 2. In a folder that
        // can't be listed, as in the last test, it is 1.
        assertEquals("New_Folder(2)", name.getText().toString());

        // "Old" is taken, so the dialog stays open and the field gets an error.
        ok(dialog, R.id.newFolderrName, R.id.ok, "Old");
        assertTrue(dialog.isShowing());
        assertNotNull(name.getError());

        // A free name closes the dialog, makes the directory and adds it to the adapter's list.
        ok(dialog, R.id.newFolderrName, R.id.ok, "New");
        assertFalse(dialog.isShowing());
        assertTrue(new File(docs, "New").isDirectory());
        assertTrue(activity.fileAdapter.getFiles().contains(new File(docs, "New")));
    }

    // A folder removed while shown cannot be listed; the dialog still opens.
    @Test
    public void theNewFolderDialogOpensInAFolderThatIsGone() {
        File docs = new File(storage, "Docs");
        docs.mkdirs();
        ThisPCActivity activity = open(docs);
        // The folder is removed after the activity has shown it, so listing it finds nothing
        // (File.list gives null for a missing directory), and the dialog must still open.
        docs.delete();

        click(activity, R.id.newFolderLayout);
        EditText name = ShadowDialog.getLatestDialog().findViewById(R.id.newFolderrName);
        assertEquals("New_Folder(1)", name.getText().toString());
    }
}
