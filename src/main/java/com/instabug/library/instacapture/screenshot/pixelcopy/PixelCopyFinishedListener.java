/*
 * Receives the PixelCopy result for one screenshot and forwards it to the observable emitter. On
 * success the bitmap can have the activity's root views drawn over it before being emitted; on
 * failure the bitmap is recycled and an error is emitted. In both cases the saved visibility map
 * of hidden views is passed to a task on the main thread.
 */
package com.instabug.library.instacapture.screenshot.pixelcopy;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.PixelCopy;

import com.instabug.bug.onboardingbugreporting.utils.ActionRunnable;
import com.instabug.library.util.InstabugSDKLogger;
import com.instabug.library.util.threading.PoolProvider;

import io.reactivexport.ObservableEmitter;

import java.util.HashMap;

class PixelCopyFinishedListener implements PixelCopy.OnPixelCopyFinishedListener {
    public final Activity activity;
    public final Bitmap bitmap;
    public final ObservableEmitter emitter;
    public final HashMap hiddenViews;

    public PixelCopyFinishedListener(Activity activity, Bitmap bitmap, ObservableEmitter emitter, HashMap hiddenViewsState) {
        this.activity = activity;
        this.bitmap = bitmap;
        this.emitter = emitter;
        this.hiddenViews = hiddenViewsState;
    }

    @Override // android.view.PixelCopy.OnPixelCopyFinishedListener
    public final void onPixelCopyFinished(int i) {
        HashMap hiddenViewsState = this.hiddenViews;
        ObservableEmitter observableEmitter = this.emitter;
        Bitmap bitmap = this.bitmap;
        // Result code 0 is PixelCopy.SUCCESS; every other code is treated as a failure.
        if (i == 0) {
            if (androidx.compose.foundation.text.a.g().C) {
                RootViewDrawer.drawRootViews(this.activity, bitmap);
            }
            // The main-thread task is posted before onNext here, but after onError on the failure
            // path.
            PoolProvider.postMainThreadTask(new ActionRunnable(hiddenViewsState, 19));
            observableEmitter.onNext(bitmap);
            return;
        }
        // The bitmap is recycled because it is never emitted on this path, so nothing downstream
        // will use it.
        bitmap.recycle();
        String str = "Something went wrong while capturing screenshot using PixelCopy.request resultCode: " + i;
        InstabugSDKLogger.e("IBG-Core", str);
        observableEmitter.onError(new Exception(str));
        PoolProvider.postMainThreadTask(new ActionRunnable(hiddenViewsState, 19));
    }
}
