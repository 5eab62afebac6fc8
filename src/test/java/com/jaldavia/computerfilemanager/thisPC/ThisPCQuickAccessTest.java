/*
 * Tests of the Quick access sidebar, an ExpandableListView whose groups are Quick access and This
 * PC. sidebar() lays the list out and maps each visible row by its text. tap() sends a real down
 * and up touch, so the list's own hit testing and click handling run. The tests pin folders from
 * the ribbon, open them from the sidebar, remove one through its popup menu, and set the panel's
 * width as a share of the screen. One test shows that the same adapter, hosted by another
 * activity, starts This PC instead.
 */
package com.jaldavia.computerfilemanager.thisPC;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.PopupMenu;
import android.widget.SeekBar;
import android.widget.TextView;

import com.jaldavia.computerfilemanager.R;
import com.jaldavia.computerfilemanager.helpers.DesktopPrefs;
import com.jaldavia.computerfilemanager.helpers.NavigationDataLoader;
import com.jaldavia.computerfilemanager.helpers.StorageUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPopupMenu;

import java.io.File;
import java.time.Duration;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

/** Job 9: the Quick access sidebar; pin, open and remove a folder; its width. */
@RunWith(RobolectricTestRunner.class)
public class ThisPCQuickAccessTest extends ThisPCScreen {

    @Before
    public void showQuickAccess() {
        // Both preferences are set before any activity starts, so every test here begins with the
        // sidebar shown and Quick access expanded.
        DesktopPrefs.putBoolPref(app, "quick_access_shown", true);
        DesktopPrefs.putBoolPref(app, "quick_access_expand", true);
    }

    /** The sidebar's rows by their text, laid out. */
    private static Map<String, View> sidebar(Activity activity) {
        ExpandableListView list = activity.findViewById(R.id.expandableListView);
        // The width is exactly 300 and the height unbounded (spec 0), so the list can lay out
        // every row as a child.
        list.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY), 0);
        list.layout(0, 0, 300, list.getMeasuredHeight());
        Map<String, View> rows = new HashMap<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            TextView label = row.findViewById(R.id.expandedListItem);
            // Child rows carry their text in expandedListItem and group headers in listTitle. If
            // two rows show the same text, the later one replaces the earlier in the map.
            rows.put(((TextView) (label != null ? label : row.findViewById(R.id.listTitle))).getText().toString(), row);
        }
        return rows;
    }

    /** A finger's tap on a row: the row takes it if it listens itself, else the list does. */
    private static void tap(Activity activity, String text) {
        View row = sidebar(activity).get(text);
        long now = SystemClock.uptimeMillis();
        // The events go to the row's parent at a point one pixel inside the row, so the list
        // decides which view takes the tap.
        for (int action : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            ((View) row.getParent()).dispatchTouchEvent(MotionEvent.obtain(now, now, action, row.getLeft() + 1, row.getTop() + 1, 0));
        }
        // Advances the paused main looper by a second, so the messages the tap posted run, the
        // click among them.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    @Test
    public void pinsOpensAndRemovesAFolder() {
        File work = new File(storage, "Work");
        work.mkdirs();
        ThisPCActivity activity = open(work);

        click(activity, R.id.pinToQuickAccessLayout);
        // Pinning saves the folder's path as a favorite.
        assertEquals(Arrays.asList(work.getPath()), FileUtils.loadFavorites(activity));
        activity.loadFolder(storage.getPath());
        // Pins the storage root as a second favorite, so one entry is left after Work is removed
        // at the end.
        click(activity, R.id.pinToQuickAccessLayout);

        tap(activity, "Work");
        assertEquals(work, activity.currentFolder);
        // With Quick access folded, its rows are reused for the This PC group, which opens the
        // libraries.
        tap(activity, "Quick access");
        tap(activity, "Documents");
        assertEquals(new File(storage, "Documents"), activity.currentFolder);
        tap(activity, "Quick access");

        // The long press opens a popup menu. Its remove item is fired through the menu's listener,
        // without showing the menu.
        sidebar(activity).get("Work").performLongClick();
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(R.id.remove_from_quick_access));
        assertEquals(Arrays.asList(storage.getPath()), FileUtils.loadFavorites(activity));
        assertFalse(sidebar(activity).containsKey("Work"));
    }

    @Test
    public void thePanelWidthIsAShareOfTheScreen() {
        ThisPCActivity activity = start();

        click(activity, R.id.quickAccessWidthPanelTV);
        assertTrue(shown(activity, R.id.quickAccessSizeHelper));
        SeekBar width = activity.findViewById(R.id.QuickAccessWidthSelectorDialogSeekbar);
        // The width starts at 30 percent.
        assertEquals(30, width.getProgress());
        shadowOf(width).getOnSeekBarChangeListener().onProgressChanged(width, 50, true);

        assertEquals(50, ThisPCUtils.getPanelWidth(app));
        // The division happens first and drops the remainder: a screen width of 1080 gives 10 * 50
        // = 500, not 540.
        assertEquals(StorageUtils.getScreenWidth(activity) / 100 * 50,
                activity.findViewById(R.id.inner_secondary).getLayoutParams().width);
        click(activity, R.id.QuickAccessWidthSelectorDialogCloseBtn);
        assertFalse(shown(activity, R.id.quickAccessSizeHelper));
    }

    // The Recycle Bin shows the same sidebar: there a pinned folder opens in This PC.
    @Test
    public void elsewhereAPinnedFolderOpensInThisPC() {
        // A bare Activity hosts the adapter, so the tap cannot be handled inside This PC and has
        // to start it.
        Activity other = Robolectric.buildActivity(Activity.class).setup().get();
        // Saved before the loader is built, so the loader finds this single favorite.
        FileUtils.saveFavorites(other, Arrays.asList("/sdcard/Work"));
        NavigationDataLoader loader = new NavigationDataLoader(other);
        NavigationListAdapter adapter = new NavigationListAdapter(other, loader.getGroupTitles(),
                loader.getChildItems(), NavigationDataLoader.getDriveNames(other));

        // Child 0 of group 0 is the first and only saved favorite.
        adapter.getChildView(0, 0, false, null, null).performClick();

        Intent open = shadowOf(other).getNextStartedActivity();
        assertEquals(ThisPCActivity.class.getName(), open.getComponent().getClassName());
        assertTrue(open.getBooleanExtra("anotherActivity", false));
        // The folder travels as driveName with an empty type, the same extras that start(String,
        // String) sends.
        assertEquals("", open.getStringExtra("type"));
        assertEquals("/sdcard/Work", open.getStringExtra("driveName"));
    }
}
