/*
 * Captures an activity's window into a bitmap through PixelCopy, exposed as an Observable. The
 * first stage runs on a background scheduler and allocates a bitmap sized by ScreenSize, choosing
 * its pixel format from available memory. The following stage runs on the main thread and the
 * final one back on the background scheduler. hideViews sets the listed views to GONE and returns
 * their previous visibilities. requestPixelCopy copies the window into the bitmap, with
 * PixelCopyFinishedListener emitting either the bitmap or an error.
 */
package com.instabug.library.instacapture.screenshot.pixelcopy;

import android.app.Activity;
import android.app.ActivityManager;
import android.graphics.Bitmap;
import android.os.Handler;
import android.util.Pair;
import android.view.PixelCopy;
import android.view.View;

import androidx.media3.exoplayer.analytics.r;

import com.instabug.bug.onboardingbugreporting.utils.ActionRunnable;
import com.instabug.library.diagnostics.nonfatals.NonFatalReporter;
import com.instabug.library.util.InstabugSDKLogger;
import com.instabug.library.util.threading.PoolProvider;

import io.reactivexport.Observable;
import io.reactivexport.ObservableEmitter;
import io.reactivexport.ObservableOnSubscribe;
import io.reactivexport.Scheduler;
import io.reactivexport.android.schedulers.AndroidSchedulers;
import io.reactivexport.schedulers.Schedulers;

import java.util.HashMap;

public abstract class ScreenshotCapture {
    public static Observable captureScreenshot(final Activity activity, final int[] ids) {
        Observable observable = Observable.create(new ObservableOnSubscribe() {
            @Override // io.reactivexport.ObservableOnSubscribe
            public final void subscribe(ObservableEmitter observableEmitter) {
                ScreenSize screenSize = new ScreenSize(activity);
                int width = screenSize.width;
                int height = screenSize.height;
                // Four bytes per pixel for ARGB_8888; the long cast avoids int overflow, e.g. 1080
                // * 2400 * 4 = 10,368,000 bytes.
                long j = (long) width * height * 4;
                try {
                    ActivityManager activityManager = (ActivityManager) activity.getSystemService("activity");
                    ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
                    activityManager.getMemoryInfo(memoryInfo);
                    // When that estimate is not below available memory, RGB_565 is used instead,
                    // which needs two bytes per pixel.
                    Bitmap createBitmap = j < memoryInfo.availMem ? Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888) : Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565);
                    observableEmitter.onNext(createBitmap);
                } catch (IllegalArgumentException | OutOfMemoryError e) {
                    InstabugSDKLogger.e("IBG-Core", "Something went wrong while capturing " + e.getMessage(), e);
                    observableEmitter.onError(e);
                }
            }
        });
        Scheduler scheduler = Schedulers.b_3;
        // subscribeOn places the allocation on the background scheduler; the stage between the two
        // observeOn calls runs on the main thread.
        return observable.subscribeOn(scheduler).observeOn(AndroidSchedulers.mainThread()).j(new r(23, activity, ids)).observeOn(scheduler).h(new androidx.core.view.inputmethod.a(activity, 27));
    }

    public static HashMap hideViews(Activity activity, int[] ids) {
        HashMap hiddenViewsState = new HashMap();
        if (activity == null) {
            // A null activity or null ids gives an empty map, and ids with no matching view are
            // left out.
            return hiddenViewsState;
        }
        if (ids != null) {
            for (int id : ids) {
                View view = activity.findViewById(id);
                if (view != null) {
                    hiddenViewsState.put(view, Integer.valueOf(view.getVisibility()));
                    // 8 is View.GONE; the map keeps each view's previous visibility.
                    view.setVisibility(8);
                }
            }
        }
        return hiddenViewsState;
    }

    public static void requestPixelCopy(Pair pair, final Activity activity, final ObservableEmitter observableEmitter) {
        // The pair carries the target bitmap first and the hidden-view visibility map second.
        final Bitmap bitmap = (Bitmap) pair.first;
        final HashMap hiddenViewsState = (HashMap) pair.second;
        try {
            // The finished callback runs on the handler supplied by PixelCopyHandlers, not on the
            // calling thread.
            PixelCopy.request(activity.getWindow(), bitmap, new PixelCopyFinishedListener(activity, bitmap, observableEmitter, hiddenViewsState), (Handler) PixelCopyHandlers.handler.getValue());
        } catch (OutOfMemoryError | Exception e) {
            Throwable th = e;
            // A null exception message is reported with an empty message string.
            NonFatalReporter.reportNonFatal(th.getMessage() != null ? "Something went wrong while capturing " : "", 0, th);
            observableEmitter.onError(th);
            // The hidden-view map is passed to the same main-thread task as on the listener's
            // failure path.
            PoolProvider.postMainThreadTask(new ActionRunnable(hiddenViewsState, 19));
        }
    }
}
