// Stand-in for Google's ads library, which is not served here: an ad service is not rebuilt.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/** Stand-in: a banner view usable from a layout that never shows an ad, so it takes no height. */
public class AdView extends View {
    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), 0);
    }

    /**
     * Requests nothing, unlike the real AdView, which fetches and shows a banner.
     */
    public void loadAd(AdRequest request) {
    }

    public void destroy() {
    }
}
