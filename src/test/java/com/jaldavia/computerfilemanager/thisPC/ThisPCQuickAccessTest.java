package com.jaldavia.computerfilemanager.thisPC;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.PopupMenu;
import android.widget.SeekBar;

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
import java.util.Arrays;

/** Job 9: the Quick access sidebar; pin, open and remove a folder; its width. */
@RunWith(RobolectricTestRunner.class)
public class ThisPCQuickAccessTest extends ThisPCScreen {

    @Before
    public void showQuickAccess() {
        DesktopPrefs.putBoolPref(app, "quick_access_shown", true);
        DesktopPrefs.putBoolPref(app, "quick_access_expand", true);
    }

    private static View sidebarRow(Activity activity, String text) {
        ExpandableListView sidebar = activity.findViewById(R.id.expandableListView);
        sidebar.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY), 0);
        sidebar.layout(0, 0, 300, sidebar.getMeasuredHeight());
        for (int i = 0; i < sidebar.getChildCount(); i++) {
            View row = sidebar.getChildAt(i);
            View label = row.findViewById(R.id.expandedListItem);
            if (label != null && text.equals(((android.widget.TextView) label).getText().toString())) {
                return row;
            }
        }
        throw new AssertionError(text + " is not in the sidebar");
    }

    @Test
    public void pinsOpensAndRemovesAFolder() {
        File work = new File(storage, "Work");
        work.mkdirs();
        ThisPCActivity activity = start("", work.getPath());

        click(activity, R.id.pinToQuickAccessLayout);
        assertEquals(Arrays.asList(work.getPath()), FileUtils.loadFavorites(activity));
        activity.loadFolder(storage.getPath());
        click(activity, R.id.pinToQuickAccessLayout);

        activity.loadFolder(storage.getPath());
        sidebarRow(activity, "Work").performClick();
        idle();
        assertEquals(work, activity.currentFolder);

        // The This PC group opens the libraries.
        ExpandableListView sidebar = activity.findViewById(R.id.expandableListView);
        View documents = sidebarRow(activity, "Documents");
        sidebar.performItemClick(documents, sidebar.getPositionForView(documents), 0);
        assertEquals(new File(storage, "Documents"), activity.currentFolder);

        // Rows are reused across groups: with Quick access folded, no This PC row keeps the
        // click listener of a pinned folder, which would take the tap from the list.
        sidebar.collapseGroup(0);
        for (String name : Arrays.asList("Documents", "Downloads", "Music", "Pictures", "Videos")) {
            assertFalse(sidebarRow(activity, name).hasOnClickListeners());
        }
        sidebar.expandGroup(0);

        sidebarRow(activity, "Work").performLongClick();
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(R.id.remove_from_quick_access));
        assertEquals(Arrays.asList(storage.getPath()), FileUtils.loadFavorites(activity));
        sidebarRow(activity, "Documents");
    }

    @Test
    public void thePanelWidthIsAShareOfTheScreen() {
        ThisPCActivity activity = start();

        click(activity, R.id.quickAccessWidthPanelTV);
        assertTrue(shown(activity, R.id.quickAccessSizeHelper));
        SeekBar width = activity.findViewById(R.id.QuickAccessWidthSelectorDialogSeekbar);
        assertEquals(30, width.getProgress());
        shadowOf(width).getOnSeekBarChangeListener().onProgressChanged(width, 50, true);

        assertEquals(50, ThisPCUtils.getPanelWidth(app));
        assertEquals(StorageUtils.getScreenWidth(activity) / 100 * 50,
                activity.findViewById(R.id.inner_secondary).getLayoutParams().width);
        click(activity, R.id.QuickAccessWidthSelectorDialogCloseBtn);
        assertFalse(shown(activity, R.id.quickAccessSizeHelper));
    }

    // The Recycle Bin shows the same sidebar: there a pinned folder opens in This PC.
    @Test
    public void elsewhereAPinnedFolderOpensInThisPC() {
        Activity other = Robolectric.buildActivity(Activity.class).setup().get();
        FileUtils.saveFavorites(other, Arrays.asList("/sdcard/Work"));
        NavigationDataLoader loader = new NavigationDataLoader(other);
        NavigationListAdapter adapter = new NavigationListAdapter(other, loader.getGroupTitles(),
                loader.getChildItems(), NavigationDataLoader.getDriveNames(other));

        adapter.getChildView(0, 0, false, null, null).performClick();

        Intent open = shadowOf(other).getNextStartedActivity();
        assertEquals(ThisPCActivity.class.getName(), open.getComponent().getClassName());
        assertTrue(open.getBooleanExtra("anotherActivity", false));
        assertEquals("", open.getStringExtra("type"));
        assertEquals("/sdcard/Work", open.getStringExtra("driveName"));
    }
}
