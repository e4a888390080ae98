/*
 * Paints an activity's root views onto an existing screenshot bitmap, walking them from the last
 * in the list to the first. Each visible window can darken the canvas by its dim amount, then is
 * drawn at its on-screen offset by a task run on the main thread while this thread waits. Errors
 * stop the walk and are only logged.
 */
package com.instabug.library.instacapture.screenshot.pixelcopy;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;

import com.instabug.library.instacapture.screenshot.FieldHelper;
import com.instabug.library.instacapture.screenshot.RootViewInfo;
import com.instabug.library.util.InstabugSDKLogger;
import com.instabug.library.util.threading.PoolProvider;

import java.util.ArrayList;
import java.util.concurrent.FutureTask;

public abstract class RootViewDrawer {
    public static void drawRootViews(Activity activity, Bitmap screenshot) {
        if (activity == null) {
            return;
        }
        ArrayList<RootViewInfo> rootViewInfos = FieldHelper.getRootViews(activity, null);
        if (rootViewInfos.isEmpty()) {
            return;
        }
        try {
            Canvas canvas = new Canvas(screenshot);
            // Reverse order means the list's last entry is painted first.
            for (int i = rootViewInfos.size() - 1; i >= 0; i--) {
                RootViewInfo rootViewInfo = rootViewInfos.get(i);
                // Type 1 is WindowManager.LayoutParams.TYPE_BASE_APPLICATION; reaching it ends
                // drawing, so it and every earlier entry are left as captured.
                if (rootViewInfo.layoutParams.type == 1) {
                    return;
                }
                if (rootViewInfo.isVisible()) {
                    float f = rootViewInfo.layoutParams.dimAmount;
                    if (f < 1.0f) {
                        // Example: a dimAmount of 0.5 gives alpha (int) 127.5 = 127, a half-black
                        // wash; 1.0 or more draws no wash.
                        canvas.drawColor(Color.argb((int) (255.0f * f), 0, 0, 0));
                    }
                    View view = rootViewInfo.view;
                    // Views with zero width or height are skipped, as there is nothing to draw.
                    if (view.getWidth() != 0 && view.getHeight() != 0) {
                        canvas.save();
                        // save/restore scopes this translation to one view so the next view starts
                        // from the canvas origin.
                        canvas.translate(rootViewInfo.rect.left, rootViewInfo.rect.top);
                        FutureTask futureTask = new FutureTask(new androidx.media3.datasource.b(6, rootViewInfo, canvas));
                        PoolProvider.postMainThreadTask(futureTask);
                        // Blocks until the main thread runs the task, so calling this on the main
                        // thread would deadlock; failures inside the task surface here and end the
                        // loop via the catch.
                        futureTask.get();
                        canvas.restore();
                    }
                }
            }
        } catch (Exception e) {
            InstabugSDKLogger.e("IBG-Core", "Something went wrong while getting root views", e);
        }
    }
}
