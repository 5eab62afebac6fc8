/*
 * Tests of what This PC hands to other apps and to the desktop. A tapped file must start
 * ACTION_VIEW with a content URI, a MIME type and a read grant. A shared selection must reach the
 * one app the chooser lists. The folder shortcut must land in the desktop preferences. Each test
 * fakes just enough of the package manager or MIME map for the intent to be checked from the
 * activity's shadow.
 */
package com.jaldavia.computerfilemanager.thisPC;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.webkit.MimeTypeMap;

import com.jaldavia.computerfilemanager.R;
import com.jaldavia.computerfilemanager.helpers.DesktopPrefs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.IOException;

/** Jobs 3 and 11: a file opened or shared in another app; a desktop shortcut of a folder. */
@RunWith(RobolectricTestRunner.class)
public class ThisPCHandOverTest extends ThisPCScreen {

    /**
     * The URI prefix the app's FileProvider returns; the assertions show that paths under the
     * storage root follow "external/".
     */
    private static final String AUTHORITY = "content://com.jaldavia.computerfilemanager.provider/";

    @Test
    public void aTappedFileOpensInAnotherAppWithItsType() throws IOException {
        // Only the lower-case "txt" is registered, so the upper-case "Notes.TXT" can resolve to
        // text/plain only if its extension is lowered before the lookup.
        shadowOf(MimeTypeMap.getSingleton()).addExtensionMimeTypeMapping("txt", "text/plain");
        File work = new File(storage, "Work");
        file(work, "Notes.TXT");
        ThisPCActivity activity = start("", work.getPath());

        row(activity, "Notes.TXT").performClick();

        Intent view = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("text/plain", view.getType());
        assertEquals(AUTHORITY + "external/Work/Notes.TXT", view.getData().toString());
        // The mask keeps only the read-grant bit, so any other flags on the intent do not affect
        // the check.
        assertEquals(Intent.FLAG_GRANT_READ_URI_PERMISSION, view.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION);
    }

    @Test
    public void selectedFilesAreSharedThroughTheAppsChooser() throws Exception {
        // A fake app that accepts ACTION_SEND of any type is the only one the chooser can list, so
        // its row is at position 0.
        ComponentName mail = new ComponentName("org.example.mail", "org.example.mail.Send");
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(mail);
        IntentFilter filter = new IntentFilter(Intent.ACTION_SEND);
        filter.addDataType("*/*");
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(mail, filter);
        File work = new File(storage, "Work");
        file(work, "a.txt");
        ThisPCActivity activity = start("", work.getPath());

        row(activity, "a.txt").performLongClick();
        click(activity, R.id.shareLayout);
        RecyclerView apps = ShadowDialog.getLatestDialog().findViewById(R.id.recyclerView);
        // The dialog's list is measured and laid out by hand, because the view holder at position
        // 0 does not exist until layout.
        apps.measure(0, 0);
        apps.layout(0, 0, 480, 800);
        apps.findViewHolderForAdapterPosition(0).itemView.performClick();

        Intent send = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals(mail, send.getComponent());
        assertEquals(Uri.parse(AUTHORITY + "external/Work/a.txt"), send.getParcelableExtra(Intent.EXTRA_STREAM));
        // Sending the file also ends the selection.
        assertEquals(0, activity.selectedFiles.size());
    }

    @Test
    public void createShortcutPutsTheFolderOnTheDesktop() {
        File work = new File(storage, "Work");
        work.mkdirs();
        ThisPCActivity activity = start("", work.getPath());

        click(activity, R.id.createShortcutLayout);

        // The label is the folder's full path. It is the first desktop item because the
        // preferences start empty in each Robolectric test.
        assertEquals(work.getPath(), DesktopPrefs.getDesktopItems(app).get(0).label);
    }
}
