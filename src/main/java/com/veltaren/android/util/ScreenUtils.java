/*
 * Flips an activity's requested orientation away from the given one. Landscape is forced to
 * portrait and released after three seconds; any other value forces user-controlled landscape.
 */
package com.veltaren.android.util;

import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Handler;

import com.veltaren.android.UdemyApplication;
import com.veltaren.android.user.core.activity.UserBoundActivity;

public class ScreenUtils {

    public static boolean orientationLocked = false;

    public ScreenUtils() {
        UdemyApplication.instance.getAppComponent().inject(this);
    }

    /**
     * newConfig is a Configuration orientation value. The Handler below binds to the calling
     * thread's looper, so this method must run on a looper thread, normally the main thread.
     */
    public static void applyOrientation(int newConfig, final UserBoundActivity activity) {
        if (newConfig == Configuration.ORIENTATION_LANDSCAPE) {
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            // Release the forced orientation again after a short delay
            (new Handler()).postDelayed(new Runnable() {
                @Override
                public void run() {
                    // After 3000 ms the orientation returns to unspecified, unless the activity is
                    // already finishing.
                    if (!activity.isFinishing()) {
                        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
                    }

                }
            }, 3000L);
        } else {
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_USER_LANDSCAPE);
        }
    }
}
