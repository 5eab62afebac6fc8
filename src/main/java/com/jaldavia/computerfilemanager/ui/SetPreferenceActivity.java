/*
 * Hosts one settings fragment in the activity's content area, picked by pageFor from the integer
 * "type" extra, with an up arrow in the action bar that closes the activity.
 */
package com.jaldavia.computerfilemanager.ui;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;

import app.settings.ui.AboutSettingsFragment;
import app.settings.ui.DesktopPrefFragment;
import app.settings.ui.FileManagerPrefFragment;
import app.settings.ui.MoreSettingsFragment;

/**
 * Shows one settings page, chosen by the "type" extra that SettingsActivity sends: 0 desktop,
 * 1 This PC, 2 about, 3 more settings.
 */
public class SetPreferenceActivity extends AppCompatActivity {

    /**
     * Any type other than 0, 1 or 2, negatives included, falls to the more-settings page; a
     * missing extra reads as 0 and so opens the desktop page.
     */
    private Fragment pageFor(int type) {
        switch (type) {
            case 0:
                return new DesktopPrefFragment();
            case 1:
                return new FileManagerPrefFragment();
            case 2:
                return new AboutSettingsFragment();
            default:
                return new MoreSettingsFragment();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // A recreated activity gets its page back from the fragment manager.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(android.R.id.content, pageFor(getIntent().getIntExtra("type", 0))).commit();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Up finishes the activity, so the screen that started it shows again; the item is still
        // passed to super, and its result is returned.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
