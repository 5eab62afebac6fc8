package com.jaldavia.computerfilemanager.thisPC;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.media.MediaFormat;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.jaldavia.computerfilemanager.R;
import com.jaldavia.computerfilemanager.helpers.StorageUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaExtractor;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.attribute.PosixFilePermission;
import java.util.ArrayList;
import java.util.List;

/** Job 8: the Properties dialog of a file and of a folder, through the ribbon. */
@RunWith(RobolectricTestRunner.class)
public class PropertiesDialogTest extends ThisPCScreen {

    /**
     * Returns the latest dialog once its size field has text, or after about five seconds if it
     * never gets any. In that case the size asserts in the caller fail.
     */
    private PropertiesDialog properties(ThisPCActivity activity, String name) throws InterruptedException {
        select(activity, name);
        click(activity, R.id.propertiesLayout);
        PropertiesDialog dialog = (PropertiesDialog) ShadowDialog.getLatestDialog();
        // The sizes are counted on a thread of their own.
        TextView size = dialog.findViewById(R.id.currentFileSize);
        // At most 500 passes of 10 ms each, which is about 5 s. The loop stops as soon as the size
        // text is not empty.
        for (int i = 0; i < 500 && size.getText().length() == 0; i++) {
            Thread.sleep(10);
            // Each pass runs the main looper, so the result posted back by the size thread gets
            // written into the view.
            idle();
        }
        return dialog;
    }

    private static String text(PropertiesDialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    @Test
    public void showsAFileAndAppliesHiddenAndReadOnly() throws Exception {
        File docs = new File(storage, "Docs");
        File a = file(docs, "a.txt");
        ThisPCActivity activity = open(docs);

        PropertiesDialog dialog = properties(activity, "a.txt");

        assertEquals("a.txt Properties", text(dialog, R.id.dialogTitle));
        // The file made by file() is expected to be 5 bytes. The same formatter is used here, so
        // the test doesn't hard-code the size format.
        assertEquals(StorageUtils.formatSize(5), text(dialog, R.id.currentFileSize));
        assertEquals(docs.getPath(), text(dialog, R.id.currentFileLocation));
        CheckBox readOnly = dialog.findViewById(R.id.currentFileReadOnlyCB);
        CheckBox hidden = dialog.findViewById(R.id.currentFileHiddenCB);
        View apply = dialog.findViewById(R.id.applyDialog);
        // A writable file is not read-only.
        assertFalse(readOnly.isChecked());
        assertFalse(hidden.isChecked());
        assertFalse(apply.isEnabled());

        // Clicking a tab title swaps the two views: details becomes visible and general becomes
        // GONE, and the general title swaps them back.
        dialog.findViewById(R.id.detailsViewTitle).performClick();
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.detailsView).getVisibility());
        assertEquals(View.GONE, dialog.findViewById(R.id.generalView).getVisibility());
        assertEquals("a.txt", text(dialog, R.id.currentFileName));
        assertEquals(StorageUtils.formatSize(5), text(dialog, R.id.currentFileSizeDetails));
        dialog.findViewById(R.id.generalViewTitle).performClick();
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.generalView).getVisibility());

        // Apply follows the difference from the file: one click enables it and a second click back
        // to the starting state disables it. The third click leaves Hidden checked before
        // Read-only is checked.
        hidden.performClick();
        assertTrue(apply.isEnabled());
        hidden.performClick();
        assertFalse(apply.isEnabled());
        hidden.performClick();
        readOnly.performClick();
        apply.performClick();
        idle();

        // Applying Hidden renamed a.txt to .a.txt, and Read-only removed OWNER_WRITE from its
        // POSIX permissions. Apply is disabled again and the dialog stays open.
        File hiddenFile = new File(docs, ".a.txt");
        assertFalse(a.exists());
        assertTrue(hiddenFile.exists());
        assertFalse(Files.getPosixFilePermissions(hiddenFile.toPath()).contains(PosixFilePermission.OWNER_WRITE));
        assertFalse(apply.isEnabled());
        assertTrue(dialog.isShowing());

        dialog.findViewById(R.id.OKDialog).performClick();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void countsAFolderAndRenamesItOnOk() throws Exception {
        File docs = new File(storage, "Docs");
        File folder = new File(docs, "folder");
        file(folder, "x.txt");
        file(new File(folder, "sub"), "y.txt");
        new File(docs, "taken").mkdirs();
        ThisPCActivity activity = open(docs);

        PropertiesDialog dialog = properties(activity, "folder");

        assertEquals("File folder", text(dialog, R.id.currentFileType));
        // Counting is recursive: x.txt and sub/y.txt make 2 files, sub makes 1 folder, and the two
        // 5-byte files give 10 bytes.
        assertEquals("2 Files, 1 Folders", text(dialog, R.id.currentFileContains));
        assertFalse(((CheckBox) dialog.findViewById(R.id.currentFileReadOnlyCB)).isChecked());
        assertEquals(StorageUtils.formatSize(10), text(dialog, R.id.currentFileSize));

        EditText name = dialog.findViewById(R.id.currentFileNameET);
        // Editing the name alone enables Apply. OK with a sibling's name sets an error, keeps the
        // dialog and leaves the folder in place.
        name.setText("taken");
        assertTrue(dialog.findViewById(R.id.applyDialog).isEnabled());
        dialog.findViewById(R.id.OKDialog).performClick();
        assertNotNull(name.getError());
        assertTrue(dialog.isShowing());
        assertTrue(folder.exists());

        // A free name on OK renames the folder together with its contents and refreshes the
        // adapter's list.
        name.setText("renamed");
        dialog.findViewById(R.id.OKDialog).performClick();
        idle();
        assertFalse(dialog.isShowing());
        assertTrue(new File(docs, "renamed/sub/y.txt").exists());
        assertTrue(activity.fileAdapter.getFiles().contains(new File(docs, "renamed")));
    }

    @Test
    public void closeAndCancelOnlyDismiss() throws Exception {
        File docs = new File(storage, "Docs");
        file(docs, "a.txt");
        ThisPCActivity activity = open(docs);

        PropertiesDialog dialog = properties(activity, "a.txt");
        ((CheckBox) dialog.findViewById(R.id.currentFileHiddenCB)).performClick();
        dialog.findViewById(R.id.cancelDialog).performClick();
        idle();
        assertFalse(dialog.isShowing());

        dialog = properties(activity, "a.txt");
        dialog.findViewById(R.id.closeDialog).performClick();
        assertFalse(dialog.isShowing());
        assertTrue(new File(docs, "a.txt").exists());
    }

    /** The media store: one row for whatever is asked, each cursor it hands out kept. */
    public static class MediaStoreProvider extends ContentProvider {
        /**
         * Holds every cursor handed out, in order, so the test can count them and check each one
         * is closed.
         */
        final List<Cursor> cursors = new ArrayList<>();

        @Override public boolean onCreate() { return true; }
        @Override public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // The cursor takes whatever columns the query asked for, and its single row carries
            // one value.
            MatrixCursor cursor = new MatrixCursor(projection);
            cursor.addRow(new Object[] {"7"});
            cursors.add(cursor);
            return cursor;
        }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String selection, String[] args) { return 0; }
        @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
    }

    // A song of an hour and five minutes whose track gives no bit rate, and a video: the details
    // show the hours, and the media store's cursors are closed.
    @Test
    public void showsTheDetailsOfASongAndAVideo() throws Exception {
        // Registering under MediaStore.AUTHORITY sends the dialog's media store queries to this
        // provider.
        MediaStoreProvider store = Robolectric.setupContentProvider(MediaStoreProvider.class, MediaStore.AUTHORITY);
        File docs = new File(storage, "Docs");
        File song = file(docs, "song.mp3");
        file(docs, "video.mp4");
        // A duration of 3,900,000 ms is 3,900 s, which is 65 min or 1 h 5 min 0 s, and the dialog
        // shows it as "1:05:00".
        ShadowMediaMetadataRetriever.addMetadata(song.getPath(), MediaMetadataRetriever.METADATA_KEY_DURATION, "3900000");
        MediaFormat audio = new MediaFormat();
        audio.setInteger(MediaFormat.KEY_SAMPLE_RATE, 44100);
        // The audio track format gives only a sample rate and no bit-rate key, so the dialog must
        // cope with the missing bit rate.
        ShadowMediaExtractor.addTrack(DataSource.toDataSource(song.getPath()), audio, new byte[0]);
        ThisPCActivity activity = open(docs);

        PropertiesDialog dialog = properties(activity, "song.mp3");
        assertEquals("1:05:00", text(dialog, R.id.musicLength));
        assertEquals("44100Hz", text(dialog, R.id.sampleRate));
        dialog.findViewById(R.id.cancelDialog).performClick();
        idle();

        properties(activity, "video.mp4");
        // Opening the two media files led to two queries, one cursor each, and both are closed
        // once the dialogs have loaded.
        assertEquals(2, store.cursors.size());
        for (Cursor cursor : store.cursors) {
            assertTrue(cursor.isClosed());
        }
    }
}
