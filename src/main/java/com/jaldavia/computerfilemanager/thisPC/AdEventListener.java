package com.jaldavia.computerfilemanager.thisPC;

import com.google.android.gms.ads.AdListener;

/**
 * Only onAdLoaded acts, calling interstitialAd.show() on the activity.
 */
class AdEventListener extends AdListener {
    final ThisPCActivity activity;

    AdEventListener(final ThisPCActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdFailedToLoad(int n) {
        // When the ad failed to load, this code runs.
    }

    @Override
    public void onAdLoaded() {
        this.activity.interstitialAd.show();
    }
}
