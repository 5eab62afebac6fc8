// Stand-in for Google's ads library, which is not served here: an ad service is not rebuilt.
package com.google.android.gms.ads;

/**
 * Stand-in: the callbacks that the app's ad listeners override. No ad is ever served, so only
 * onAdFailedToLoad is called.
 */
public abstract class AdListener {
    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }
}
