/*
 * current() picks an image size from the system display density, returning 64 when densityDpi is
 * at least DENSITY_XHIGH (320 dpi) and 32 below it.
 */
package app.payment.images;

import android.content.res.Resources;
import android.util.DisplayMetrics;

public class ImageSettings {
    final int size;

    ImageSettings(int size) {
        this.size = size;
    }

    public static ImageSettings current() {
        return new ImageSettings(Resources.getSystem().getDisplayMetrics().densityDpi >= DisplayMetrics.DENSITY_XHIGH ? 64 : 32);
    }
}
