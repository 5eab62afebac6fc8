/*
 * Converts dp to pixels with the system display metrics; the int cast truncates, so 33 dp at
 * density 1.5 gives 49.
 */
package app.utils;

import android.content.res.Resources;
import android.util.TypedValue;

public class IconSizeUtils {

    /**
     * The stored icon size (32, 48 or 56) is in dp; the result is the icon edge in pixels.
     */
    public static int toIconSize(float sizeInDp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, sizeInDp,
                Resources.getSystem().getDisplayMetrics());
    }
}
