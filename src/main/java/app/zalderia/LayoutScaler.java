package app.zalderia;

import android.content.Context;
import android.util.DisplayMetrics;
import android.widget.RelativeLayout;

public final class LayoutScaler {

    // scales sizes given for a 1080x1920 screen to the device's screen
    public static RelativeLayout.LayoutParams createLayoutParams(Context context, int w, int h)
    {
        DisplayMetrics displaymetrics = context.getResources().getDisplayMetrics();
        // Multiplying before dividing keeps precision. On a 720-pixel-wide screen, w = 540 gives
        // 720*540/1080 = 360.
        int i = (displaymetrics.widthPixels * w) / 1080;
        int j = (displaymetrics.heightPixels * h) / 1920;
        return new RelativeLayout.LayoutParams(i, j);
    }

}
