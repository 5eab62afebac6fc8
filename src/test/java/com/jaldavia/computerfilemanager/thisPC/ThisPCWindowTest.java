package com.jaldavia.computerfilemanager.thisPC;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.jaldavia.computerfilemanager.R;
import com.jaldavia.computerfilemanager.helpers.DesktopPrefs;
import com.jaldavia.computerfilemanager.helpers.PremiumPrefs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;

/** Job 12: the window buttons, the click sound, and the ads that free users get. */
@RunWith(RobolectricTestRunner.class)
public class ThisPCWindowTest extends ThisPCScreen {

    @Test
    public void theWindowButtonsGoFullScreenHomeAndClose() {
        ThisPCActivity activity = start();
        click(activity, R.id.maximiseMinimiseActivity);
        assertEquals(1798, activity.getWindow().getDecorView().getSystemUiVisibility());
        click(activity, R.id.maximiseMinimiseActivity);
        assertEquals(1794, activity.getWindow().getDecorView().getSystemUiVisibility());

        click(activity, R.id.MinimiseActivity);
        Intent home = shadowOf(app).getNextStartedActivity();
        assertTrue(home.hasCategory(Intent.CATEGORY_HOME));

        click(activity, R.id.closeActivity);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aFolderOpensWithAClickWhenTheSoundIsOn() {
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo());
        ThisPCActivity activity = start();
        click(activity, R.id.localDiskC);
        assertEquals(ShadowMediaPlayer.State.IDLE, shadowOf(activity.clickPlayer).getState());

        // The click asset is loaded into the player (whether it then plays depends on the host:
        // closing the asset's descriptor needs java.io opened to Robolectric).
        DesktopPrefs.putBoolPref(app, "play_click_sound", true);
        click(activity, R.id.localDiskC);
        assertNotEquals(ShadowMediaPlayer.State.IDLE, shadowOf(activity.clickPlayer).getState());
    }

    @Test
    public void aPremiumUserGetsNoAds() {
        assertNotNull(start().adView);

        PremiumPrefs.setHasPremium(app, true);
        new java.io.File(storage, "Work").mkdirs();
        ThisPCActivity activity = start("", storage.getPath());
        row(activity, "Work").performClick();
        idle();
        click(activity, R.id.selectAllLayout);
        assertNull(activity.adView);
        assertEquals(0, DesktopPrefs.getIntPref(app, "folder_open_count", 0));
        assertEquals(0, DesktopPrefs.getIntPref(app, "menu_used_count", 0));
    }
}
