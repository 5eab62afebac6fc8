// Stand-in for Google's ads library, which is not served here: an ad service is not rebuilt.
package com.google.android.gms.ads;

/** Stand-in: an ad request carries nothing. */
public final class AdRequest {
    public static final int ERROR_CODE_NO_FILL = 3;

    AdRequest() {
    }

    public static final class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
