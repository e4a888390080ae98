/*
 * Broadcast receiver that, on every intent it receives, posts a new ScreenshotTask built with the
 * context and 1 to the shared thread pool.
 */
package com.instabug.library.networkv2.detectors;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.instabug.bug.screenshot.ScreenshotTask;
import com.instabug.library.util.threading.PoolProvider;

public class NetworkStateReceiver extends BroadcastReceiver {
    public static final int ZERO = 0;

    @Override
    public final void onReceive(Context context, Intent data) {
        PoolProvider.postTask(new ScreenshotTask(context, 1));
    }
}
