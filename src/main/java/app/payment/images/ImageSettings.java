package app.payment.images;

import android.content.res.Resources;

public class ImageSettings {
    final int size;

    ImageSettings(int size) {
        this.size = size;
    }

    public static ImageSettings current() {
        // Screens at 320 dpi or more get 64, the rest get 32. This reads the system display
        // metrics, not an activity's.
        return new ImageSettings(Resources.getSystem().getDisplayMetrics().densityDpi >= 320 ? 64 : 32);
    }
}
