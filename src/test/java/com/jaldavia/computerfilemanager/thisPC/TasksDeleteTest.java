/*
 * Tests deleting through the ribbon, either into the Recycle Bin folder under the storage root or
 * permanently, with a confirmation step when that setting is on. Most tests turn the confirmation
 * off through DeleteSettings, so the ribbon click deletes at once. Every item moved into the bin
 * gets a RecycleBinMapping whose recycledPath is the folder it came from. That mapping is found by
 * the item's name inside the bin. The progress dialog reports the items and bytes done, and the
 * activity's filesToMove list is emptied at the end.
 */
package com.jaldavia.computerfilemanager.thisPC;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.widget.SeekBar;
import android.widget.TextView;

import com.jaldavia.computerfilemanager.R;
import com.jaldavia.computerfilemanager.helpers.StorageUtils;
import com.jaldavia.computerfilemanager.recycleBin.DeleteSettings;
import com.jaldavia.computerfilemanager.recycleBin.RecycleBinHelper;
import com.jaldavia.computerfilemanager.recycleBin.RecycleBinMapping;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.IOException;

/** Job 6: delete into the Recycle Bin or permanently, asking first when that setting is on. */
@RunWith(RobolectricTestRunner.class)
public class TasksDeleteTest extends ThisPCScreen {

    /**
     * The Recycle Bin folder that these tests expect under the storage root.
     */
    private File bin() {
        return new File(storage, "Desktop File Manager/Recycle Bin");
    }

    @Test
    public void deletesIntoTheRecycleBinAndStoresTheMapping() throws IOException {
        // Turns the confirmation off, so the ribbon click deletes without a dialog to answer.
        DeleteSettings.setDeleteConfirmationShown(app, false);
        File docs = new File(storage, "Docs");
        file(docs, "a.txt");
        file(new File(docs, "folder"), "inside.txt");
        ThisPCActivity activity = open(docs);

        select(activity, "a.txt");
        select(activity, "folder");
        click(activity, R.id.deleteLayout);

        // Both items leave Docs, and the folder keeps its inner file in the bin.
        assertEquals(0, docs.list().length);
        assertTrue(new File(bin(), "a.txt").exists());
        assertTrue(new File(bin(), "folder/inside.txt").exists());
        RecycleBinMapping mapping = RecycleBinHelper.findMappingByFileName(activity, "a.txt");
        // recycledPath holds the parent folder the item came from, not the item's own path.
        assertEquals(docs.getPath(), mapping.recycledPath);
        assertEquals(docs.getPath(), RecycleBinHelper.findMappingByFileName(activity, "folder").recycledPath);
        // The delete's list is freed, so a long press selects again.
        assertTrue(activity.filesToMove.isEmpty());
    }

    // A name already in the bin gets the time; the mapping goes under the name in the bin, which
    // is the name the bin restores by.
    @Test
    public void aNameTakenInTheBinIsMappedUnderItsNewName() throws IOException {
        DeleteSettings.setDeleteConfirmationShown(app, false);
        // A file already named a.txt in the bin forces the deleted file to take a new name of the
        // form a_<digits>.txt.
        file(bin(), "a.txt");
        File docs = new File(storage, "Docs");
        file(docs, "a.txt");
        ThisPCActivity activity = open(docs);

        select(activity, "a.txt");
        click(activity, R.id.deleteLayout);

        assertEquals(2, bin().list().length);
        // File.list gives no set order, so the stored name is taken as whichever of the two
        // entries is not "a.txt".
        String stored = bin().list()[0].equals("a.txt") ? bin().list()[1] : bin().list()[0];
        assertTrue(stored.matches("a_\\d+\\.txt"));
        assertEquals(docs.getPath(), RecycleBinHelper.findMappingByFileName(activity, stored).recycledPath);
        // The moved file counts as done.
        TextView done = ShadowDialog.getLatestDialog().findViewById(R.id.currentPastingDoneInSize);
        // One file of 5 bytes moved, shown as "1 (<formatted size>)".
        assertEquals("1 (" + StorageUtils.formatSize(5) + ")", done.getText().toString());
    }

    // A file that could not be moved, here one removed after it was selected, is not mapped.
    @Test
    public void aFileNotMovedIsNotMapped() throws IOException {
        DeleteSettings.setDeleteConfirmationShown(app, false);
        File docs = new File(storage, "Docs");
        File a = file(docs, "a.txt");
        ThisPCActivity activity = open(docs);

        select(activity, "a.txt");
        // The file is removed after it was selected, so its move fails and findMappingByFileName
        // finds nothing.
        a.delete();
        click(activity, R.id.deleteLayout);

        assertNull(RecycleBinHelper.findMappingByFileName(activity, "a.txt"));
    }

    @Test
    public void deletesPermanentlyWhenThatSettingIsOn() throws IOException {
        DeleteSettings.setDeleteConfirmationShown(app, false);
        // With permanent delete on, nothing reaches the bin, neither the file nor the folder.
        DeleteSettings.setDeletePermanently(app, true);
        File docs = new File(storage, "Docs");
        file(docs, "a.txt");
        file(new File(docs, "folder"), "inside.txt");
        ThisPCActivity activity = open(docs);

        select(activity, "a.txt");
        select(activity, "folder");
        click(activity, R.id.deleteLayout);

        assertEquals(0, docs.list().length);
        assertFalse(new File(bin(), "a.txt").exists());
        assertFalse(new File(bin(), "folder").exists());
        assertTrue(activity.filesToMove.isEmpty());
        // Both files count as done.
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The progress bar is at 100, and the remaining count and size have reached zero.
        assertEquals(100, ((SeekBar) dialog.findViewById(R.id.paste_progress)).getProgress());
        assertEquals("0 (0.0 BYTES)", ((TextView) dialog.findViewById(R.id.currentPastingRemainingInSize)).getText().toString());
    }

    // The confirmation setting is on by default: No keeps the file, Yes deletes it.
    @Test
    public void asksFirstWhenTheConfirmationSettingIsOn() throws IOException {
        // No DeleteSettings call is made here, so the default, with confirmation on, applies.
        File docs = new File(storage, "Docs");
        File a = file(docs, "a.txt");
        ThisPCActivity activity = open(docs);

        select(activity, "a.txt");
        click(activity, R.id.deleteLayout);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // No keeps the file and closes the dialog. The selection survives, since the second ribbon
        // click deletes a.txt without selecting it again.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        assertTrue(a.exists());
        assertFalse(dialog.isShowing());

        click(activity, R.id.deleteLayout);
        dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // Yes moves the file into the bin, because permanent delete is off by default.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertFalse(a.exists());
        assertTrue(new File(bin(), "a.txt").exists());
    }
}
