package com.jaldavia.computerfilemanager.ui;

import com.google.android.gms.ads.AdListener;

/**
 * Of all these callbacks, only d() acts; the rest are left empty.
 */
class InterstitialAdListener extends AdListener {
    final LauncherActivity launcher;

    InterstitialAdListener(LauncherActivity launcher) {
        this.launcher = launcher;
    }

    @Override
    public void a() {
    }

    @Override
    public void a(int errorCode) {
    }

    @Override
    public void c() {
    }

    @Override
    public void d() {
        launcher.interstitialAd.b();
    }

    @Override
    public void e() {
    }

    @Override
    public void E() {
    }
}
