/*
 * Checks the settings screen. Each row of SettingsActivity opens SetPreferenceActivity with a type
 * number, or opens the store page. The premium layout binds every row. Each type shows its own
 * preference fragment, and the up button finishes both screens. A store activity is registered for
 * this app's store page before each test, so the store rows resolve to it.
 */
package com.jaldavia.computerfilemanager.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.support.v4.app.Fragment;

import com.jaldavia.computerfilemanager.R;
import com.jaldavia.computerfilemanager.helpers.PremiumPrefs;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.settings.ui.AboutSettingsFragment;
import app.settings.ui.DesktopPrefFragment;
import app.settings.ui.FileManagerPrefFragment;
import app.settings.ui.MoreSettingsFragment;

@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {

    private Application app;
    private String storePage;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // Registered before every test, so the free and premium screens both have the store to
        // open.
        storePage = registerStore(app);
    }

    /** A store app that opens market links, as on a phone with the store; returns this app's page. */
    public static String registerStore(Application app) {
        // The page is the market URL string resource followed by this package name, the data the
        // remove ads and rate rows must send.
        String storePage = app.getString(R.string.market_url_1) + app.getPackageName();
        ResolveInfo store = new ResolveInfo();
        store.activityInfo = new ActivityInfo();
        store.activityInfo.packageName = "com.android.vending";
        store.activityInfo.name = "Store";
        // Resolve info is added for this exact intent, so only a view of this page resolves to the
        // store.
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_VIEW, Uri.parse(storePage)), store);
        return storePage;
    }

    @Test
    public void rowsOpenTheirPagesAndTheStore() {
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        // Row order matches type numbers 0 to 3: desktop, This PC, about, more.
        int[] rows = {R.id.desktoplayout, R.id.thisPClayout, R.id.aboutsettings, R.id.moresettings};
        for (int type = 0; type < rows.length; type++) {
            settings.findViewById(rows[type]).performClick();
            Intent page = shadowOf(settings).getNextStartedActivity();
            assertEquals(SetPreferenceActivity.class.getName(), page.getComponent().getClassName());
            // A default of -1 makes a missing extra fail, and not pass as type 0.
            assertEquals(type, page.getIntExtra("type", -1));
        }
        // Remove ads and rate us must both open the same store page with ACTION_VIEW.
        for (int row : new int[]{R.id.removeads, R.id.rateUsLayout}) {
            settings.findViewById(row).performClick();
            Intent store = shadowOf(settings).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, store.getAction());
            assertEquals(storePage, store.getDataString());
        }
    }

    @Test
    public void premiumLayoutBindsAllSixRows() {
        // Premium is set before the activity is built, so it inflates the premium layout.
        PremiumPrefs.setHasPremium(app, true);
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        for (int row : new int[]{R.id.desktoplayout, R.id.thisPClayout, R.id.aboutsettings,
                R.id.moresettings, R.id.removeads, R.id.rateUsLayout}) {
            // hasOnClickListeners confirms each row is bound without clicking it.
            assertTrue(settings.findViewById(row).hasOnClickListeners());
        }
    }

    @Test
    public void eachTypeShowsItsPageAndUpCloses() {
        // The array index is the type extra, and each slot is the fragment that type must show.
        Class<?>[] pages = {DesktopPrefFragment.class, FileManagerPrefFragment.class,
                AboutSettingsFragment.class, MoreSettingsFragment.class};
        for (int type = 0; type < pages.length; type++) {
            Intent intent = new Intent(app, SetPreferenceActivity.class).putExtra("type", type);
            SetPreferenceActivity activity =
                    Robolectric.buildActivity(SetPreferenceActivity.class, intent).setup().get();
            // The page fragment is looked up in the activity's content container, and its view
            // must be on screen.
            Fragment shown = activity.getSupportFragmentManager().findFragmentById(android.R.id.content);
            assertEquals(pages[type], shown.getClass());
            assertTrue(shown.getView().isShown());

            // Up, sent as the home menu item, must finish each page.
            shadowOf(activity).clickMenuItem(android.R.id.home);
            assertTrue(activity.isFinishing());
        }
        // The settings screen itself must also close on up.
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        shadowOf(settings).clickMenuItem(android.R.id.home);
        assertTrue(settings.isFinishing());
    }
}
