/*
 * Exercises the This PC window's title-bar buttons, the click sound played when a drive opens, and
 * the ad objects made for free users. Each button's effect is read from the decor view's flags,
 * the next started intent or isFinishing. The sound tests run on Robolectric's shadow MediaPlayer.
 * A media info provider lets every data source load, and a create listener records each player so
 * the test can see it reach END. The ad test writes stored counters and the premium flag before
 * starting activities, so its free half must run before premium is switched on.
 */
package com.jaldavia.computerfilemanager.thisPC;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Looper;

import com.jaldavia.computerfilemanager.R;
import com.jaldavia.computerfilemanager.helpers.DesktopPrefs;
import com.jaldavia.computerfilemanager.helpers.PremiumPrefs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** Job 12: the window buttons, the click sound, and the ads that free users get. */
@RunWith(RobolectricTestRunner.class)
public class ThisPCWindowTest extends ThisPCScreen {

    @Test
    public void theWindowButtonsGoFullScreenHomeAndClose() {
        ThisPCActivity activity = start();
        click(activity, R.id.maximiseMinimiseActivity);
        // The first click switches to full screen and the second switches back; both exact flag
        // values are pinned, so any change to the flags the activity sets fails here.
        assertEquals(1798, activity.getWindow().getDecorView().getSystemUiVisibility());
        click(activity, R.id.maximiseMinimiseActivity);
        assertEquals(1794, activity.getWindow().getDecorView().getSystemUiVisibility());

        click(activity, R.id.MinimiseActivity);
        // Minimise hands off to the home screen with a home-category intent and leaves the
        // activity running, unlike close below, which finishes it.
        Intent home = shadowOf(app).getNextStartedActivity();
        assertTrue(home.hasCategory(Intent.CATEGORY_HOME));

        click(activity, R.id.closeActivity);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aFolderOpensWithAClickWhenTheSoundIsOn() {
        // Gives every data source an empty MediaInfo so the shadow player accepts whatever the
        // activity loads.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo());
        ThisPCActivity activity = start();
        click(activity, R.id.localDiskC);
        // With the sound preference still off, the player stays IDLE, meaning no asset was loaded
        // into it by the click.
        assertEquals(ShadowMediaPlayer.State.IDLE, shadowOf(activity.clickPlayer).getState());

        // The click asset is loaded into the player (whether it then plays depends on the host:
        // closing the asset's descriptor needs java.io opened to Robolectric).
        DesktopPrefs.putBoolPref(app, "play_click_sound", true);
        click(activity, R.id.localDiskC);
        assertNotEquals(ShadowMediaPlayer.State.IDLE, shadowOf(activity.clickPlayer).getState());
    }

    // Opening drive C clicks with a player of its own, which is freed with the sound off or on.
    @Test
    public void theDrivesClickFreesItsPlayer() {
        List<MediaPlayer> players = new ArrayList<>();
        // Records every player made from here on, including any the activity creates and drops
        // inside its own methods.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo());
        // Removes the activity's shared clickPlayer, so only the players made for opening drive C
        // remain. The drive is opened by starting with "Local Disk (C:)" as the path, once with
        // the sound off and once with it on.
        players.remove(start("", "Local Disk (C:)").clickPlayer);
        DesktopPrefs.putBoolPref(app, "play_click_sound", true);
        players.remove(start("", "Local Disk (C:)").clickPlayer);
        // Two seconds of main-looper time let any delayed release run before the states are
        // checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));

        // The list must hold at least one player, or the loop below would pass without checking
        // anything.
        assertNotEquals(0, players.size());
        for (MediaPlayer player : players) {
            assertEquals(ShadowMediaPlayer.State.END, shadowOf(player).getState());
        }
    }

    // A free user gets the banner and, on every ninth use of the ribbon or eleventh folder
    // opened, an interstitial; a premium user gets neither.
    @Test
    public void onlyFreeUsersGetAds() {
        // Stored one short: at 8, the click on select all becomes the ninth ribbon use, which must
        // load an interstitial for a free user.
        DesktopPrefs.putIntPref(app, "menu_used_count", 8);
        ThisPCActivity free = start("", storage.getPath());
        click(free, R.id.selectAllLayout);
        assertNotNull(free.adView);
        assertNotNull(free.interstitialAd);

        DesktopPrefs.putIntPref(app, "menu_used_count", 8);
        // Both counters sit one short of their threshold, so the folder open and the ribbon click
        // would each load an interstitial for a free user. Null ad fields show that premium blocks
        // the banner and both triggers.
        DesktopPrefs.putIntPref(app, "folder_open_count", 10);
        PremiumPrefs.setHasPremium(app, true);
        new java.io.File(storage, "Work").mkdirs();
        ThisPCActivity premium = start("", storage.getPath());
        row(premium, "Work").performClick();
        idle();
        click(premium, R.id.selectAllLayout);
        assertNull(premium.adView);
        assertNull(premium.interstitialAd);
    }
}
