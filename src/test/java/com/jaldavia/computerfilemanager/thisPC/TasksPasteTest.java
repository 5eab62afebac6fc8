/*
 * Tests copy or cut followed by paste, driven from the ribbon. paste loads the target folder,
 * checks that the paste layout is still enabled and clicks it, so the clipboard must survive the
 * change of folder. The tests check that a copy keeps the source and a cut removes it. They also
 * check that a finished paste leaves clipboard mode, that progress and failures are shown, and
 * that taken names get suffixes. A folder pasted into its own subfolder is refused.
 */
package com.jaldavia.computerfilemanager.thisPC;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.TextView;

import com.jaldavia.computerfilemanager.R;
import com.jaldavia.computerfilemanager.helpers.StorageUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.util.Arrays;

/** Job 5: copy or cut, then paste into another folder, through the ribbon. */
@RunWith(RobolectricTestRunner.class)
public class TasksPasteTest extends ThisPCScreen {

    private void paste(ThisPCActivity activity, File into) {
        activity.loadFolder(into.getPath());
        idle();
        // The paste layout must still be enabled after loading another folder, otherwise the copy
        // or cut was not kept.
        assertTrue(activity.findViewById(R.id.pasteLayout).isEnabled());
        click(activity, R.id.pasteLayout);
    }

    @Test
    public void copiesThenPastesAndTheClipboardIsFreedAgain() throws IOException {
        File from = new File(storage, "From");
        File into = new File(storage, "Into");
        file(from, "a.txt");
        into.mkdirs();
        ThisPCActivity activity = open(from);

        select(activity, "a.txt");
        click(activity, R.id.copyLayout);
        paste(activity, into);

        assertTrue(new File(from, "a.txt").exists());
        assertTrue(new File(into, "a.txt").exists());
        // After the paste the adapter lists only the pasted file in the target folder.
        assertEquals(Arrays.asList(new File(into, "a.txt")), activity.fileAdapter.getFiles());
        // The finished paste cleared its list: the ribbon leaves clipboard mode, and a long
        // press selects again.
        assertFalse(activity.findViewById(R.id.pasteLayout).isEnabled());
        // A long press selects normally again, one item in selectedFiles, so the paste freed its
        // list.
        select(activity, "a.txt");
        assertEquals(1, activity.selectedFiles.size());
    }

    @Test
    public void cutsThenPastesAndTheFileIsMoved() throws IOException {
        File from = new File(storage, "From");
        File into = new File(storage, "Into");
        file(from, "a.txt");
        file(new File(from, "folder"), "inside.txt");
        into.mkdirs();
        ThisPCActivity activity = open(from);

        select(activity, "a.txt");
        select(activity, "folder");
        click(activity, R.id.cutLayout);
        paste(activity, into);

        assertFalse(new File(from, "a.txt").exists());
        assertFalse(new File(from, "folder").exists());
        assertTrue(new File(into, "a.txt").exists());
        assertTrue(new File(into, "folder/inside.txt").exists());
        assertFalse(activity.findViewById(R.id.pasteLayout).isEnabled());
        select(activity, "a.txt");
        assertEquals(1, activity.selectedFiles.size());
    }

    // The moved file and its bytes count as done.
    @Test
    public void aMoveShowsItsProgress() throws IOException {
        File from = new File(storage, "From");
        File into = new File(storage, "Into");
        file(from, "a.txt");
        into.mkdirs();
        ThisPCActivity activity = open(from);

        select(activity, "a.txt");
        click(activity, R.id.cutLayout);
        paste(activity, into);

        Dialog dialog = ShadowDialog.getLatestDialog();
        // Cutting one 5-byte file ends at 100% with "1 (<formatted 5 bytes>)" done.
        assertEquals("100% complete", ((TextView) dialog.findViewById(R.id.currentPastingDonePercentage)).getText().toString());
        assertEquals("1 (" + StorageUtils.formatSize(5) + ")", ((TextView) dialog.findViewById(R.id.currentPastingDoneInSize)).getText().toString());
    }

    // A file that could not be moved, here one removed after the cut, is reported.
    @Test
    public void aFailedMoveIsReported() throws IOException {
        File from = new File(storage, "From");
        File into = new File(storage, "Into");
        File a = file(from, "a.txt");
        into.mkdirs();
        ThisPCActivity activity = open(from);

        select(activity, "a.txt");
        click(activity, R.id.cutLayout);
        // The source is removed between the cut and the paste, so the paste fails and a toast
        // reports it.
        a.delete();
        paste(activity, into);

        assertEquals("Error pasting file", ShadowToast.getTextOfLatestToast());
    }

    // A taken name: a copy gets "_Copy", then the time; a move gets the time.
    @Test
    public void aTakenNameGetsTheTasksSuffix() throws IOException {
        File here = new File(storage, "Here");
        file(here, "a.txt");
        ThisPCActivity activity = open(here);

        select(activity, "a.txt");
        click(activity, R.id.copyLayout);
        // A paste into the same folder finds a.txt taken, so the copy becomes a_Copy.txt.
        click(activity, R.id.pasteLayout);
        assertTrue(new File(here, "a_Copy.txt").exists());

        select(activity, "a.txt");
        click(activity, R.id.copyLayout);
        // With a_Copy.txt taken too, the next copy gets a_<digits>.txt, which makes three entries.
        click(activity, R.id.pasteLayout);
        assertEquals(3, here.list().length);
        assertTrue(Arrays.stream(here.list()).anyMatch(name -> name.matches("a_\\d+\\.txt")));

        File into = new File(storage, "Into");
        // The target already holds a_Copy.txt. A move adds only the time, giving
        // a_Copy_<digits>.txt, and the source loses its file.
        file(into, "a_Copy.txt");
        select(activity, "a_Copy.txt");
        click(activity, R.id.cutLayout);
        paste(activity, into);
        assertFalse(new File(here, "a_Copy.txt").exists());
        assertEquals(2, into.list().length);
        assertTrue(Arrays.stream(into.list()).anyMatch(name -> name.matches("a_Copy_\\d+\\.txt")));
    }

    // A folder pasted into its own subfolder is refused, by a move and by a copy alike.
    @Test
    public void aFolderIsNotPastedIntoItsOwnSubfolder() throws IOException {
        File parent = new File(storage, "Parent");
        File folder = new File(parent, "folder");
        file(new File(folder, "sub"), "inside.txt");
        ThisPCActivity activity = open(parent);

        select(activity, "folder");
        click(activity, R.id.copyLayout);
        // Copying folder into folder/sub leaves sub holding nothing but inside.txt.
        paste(activity, new File(folder, "sub"));
        assertEquals(Arrays.asList("inside.txt"), Arrays.asList(new File(folder, "sub").list()));

        // The activity is now showing sub, so parent is loaded again to select folder.
        activity.loadFolder(parent.getPath());
        idle();
        select(activity, "folder");
        click(activity, R.id.cutLayout);
        paste(activity, new File(folder, "sub"));
        // The cut is refused as well: the folder stays in place and sub is unchanged.
        assertTrue(new File(folder, "sub/inside.txt").exists());
        assertEquals(Arrays.asList("inside.txt"), Arrays.asList(new File(folder, "sub").list()));
    }
}
