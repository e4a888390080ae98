/*
 * Computes the pixel size used for a screenshot bitmap from the activity's default display. Height
 * is the display's real height; width is the real width minus the left and right cutout safe
 * insets when those apply. If the activity, display, resources or display metrics are missing,
 * both fields stay 0.
 */
package com.instabug.library.instacapture.screenshot.pixelcopy;

import android.app.Activity;
import android.graphics.Point;
import android.os.Build;
import android.util.Pair;
import android.view.Display;
import android.view.DisplayCutout;
import android.view.WindowManager;

public class ScreenSize {
    public int height;
    public int width;

    public ScreenSize(Activity activity) {
        if (activity == null || activity.getWindowManager().getDefaultDisplay() == null || activity.getResources() == null || activity.getResources().getDisplayMetrics() == null) {
            return;
        }
        Display defaultDisplay = activity.getWindowManager().getDefaultDisplay();
        Point screenSize = new Point();
        if (defaultDisplay != null) {
            defaultDisplay.getRealSize(screenSize);
        }
        Pair pair = null;
        // Below API 28 the pair stays null, so the full real width is used.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            int mode = activity.getWindow().getAttributes().layoutInDisplayCutoutMode;
            boolean needFullScreenForPreAndroid11 = false;
            // On API 30+, the short-edges and always cutout modes keep the full real width. In every
            // other case on API 29+, the left and right safe insets are subtracted.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                if (mode == WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_ALWAYS || mode == WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES) {
                    needFullScreenForPreAndroid11 = true;
                } else {
                    needFullScreenForPreAndroid11 = false;
                }
            }
            // On API 28 itself no insets are read, because this branch also needs API 29.
            if (!needFullScreenForPreAndroid11 && Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                DisplayCutout displayCutout = activity.getWindowManager().getDefaultDisplay().getCutout();
                if (displayCutout != null) {
                    pair = new Pair(Integer.valueOf(displayCutout.getSafeInsetLeft()), Integer.valueOf(displayCutout.getSafeInsetRight()));
                }
            }
        }
        // Example: real size 1080x2400 with safe insets left 80 and right 0 gives width 1000 and
        // height 2400.
        int cutoutExtra = pair != null ? ((Integer) pair.first).intValue() + ((Integer) pair.second).intValue() : 0;
        this.width = screenSize.x - cutoutExtra;
        this.height = screenSize.y;
    }
}
