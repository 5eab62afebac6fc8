/*
 * Shows launcher.interstitialAd as soon as it finishes loading; a failed load is ignored, so
 * nothing is shown and no retry starts here.
 */
package com.jaldavia.computerfilemanager.ui;

import com.google.android.gms.ads.AdListener;

/**
 * Of these callbacks, only onAdLoaded acts.
 */
class InterstitialAdListener extends AdListener {
    final LauncherActivity launcher;

    InterstitialAdListener(LauncherActivity launcher) {
        this.launcher = launcher;
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
    }

    @Override
    public void onAdLoaded() {
        launcher.interstitialAd.show();
    }
}
