/*
 * Shows the app's settings menu, choosing the pro layout when premium is active and the regular
 * one otherwise. onCreate sets the layout before setupActionBar, which turns on the Up arrow and
 * then calls bindViews, so findViewById can find the rows. Each of six rows gets its own listener:
 * four open SetPreferenceActivity through openSettingsType, and two open external pages.
 */
package com.jaldavia.computerfilemanager.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;
import android.widget.LinearLayout;

import com.jaldavia.computerfilemanager.R;
import com.jaldavia.computerfilemanager.helpers.PremiumPrefs;

public class SettingsActivity extends AppCompatActivity {

    private LinearLayout desktopLayout, removeAdsLayout, thisPcLayout,rateUsLayout,aboutSettingsLayout,moreSettingsLayout;

    private void setupActionBar() {
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        bindViews();
    }

    /**
     * Both layouts must define all six ids; a missing one makes findViewById return null, and the
     * following setOnClickListener call then throws.
     */
    private void bindViews() {

        desktopLayout = findViewById(R.id.desktoplayout);
        removeAdsLayout = findViewById(R.id.removeads);
        rateUsLayout = findViewById(R.id.rateUsLayout);
        thisPcLayout = findViewById(R.id.thisPClayout);
        aboutSettingsLayout = findViewById(R.id.aboutsettings);
        moreSettingsLayout = findViewById(R.id.moresettings);

        desktopLayout.setOnClickListener(new DesktopLayoutClickListener(this));
        thisPcLayout.setOnClickListener(new ThisPCClickListener(this));
        removeAdsLayout.setOnClickListener(new RemoveAdsClickListener(this));
        rateUsLayout.setOnClickListener(new RateUsClickListener(this));
        aboutSettingsLayout.setOnClickListener(new AboutClickListener(this));
        moreSettingsLayout.setOnClickListener(new MoreSettingsClickListener(this));

    }

    /**
     * The type extra selects the preference page: 0 desktop, 1 This PC, 2 about, 3 more settings,
     * matching the row listeners bound above.
     */
    void openSettingsType(int type) {
        Intent intent = new Intent(getApplicationContext(), SetPreferenceActivity.class);
        intent.putExtra("type", type);
        startActivity(intent);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (PremiumPrefs.hasPremium(SettingsActivity.this))
            setContentView(R.layout.activity_settings_pro);
        else
            setContentView(R.layout.activity_settings);
        setupActionBar();

    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The Up arrow closes this screen before the superclass handles the item.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }


}
