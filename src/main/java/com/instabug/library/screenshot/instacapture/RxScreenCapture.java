/*
 * Takes a screenshot through the observable from ScreenshotTaker and hands the bitmap to
 * callback.onCaptured, or the failure to callback.onError. Unlike BaseCapture, it does not check
 * whether the activity is finishing.
 */
package com.instabug.library.screenshot.instacapture;

import android.app.Activity;
import android.graphics.Bitmap;

import com.instabug.library.instacapture.screenshot.ScreenshotTaker;
import com.instabug.library.internal.servicelocator.CoreServiceLocator;
import com.instabug.library.util.InstabugSDKLogger;

import io.reactivexport.Observable;

import kotlin.Result;
import kotlin.ResultKt;

public final class RxScreenCapture implements ScreenshotCapturer {
    public static final RxScreenCapture INSTANCE = new RxScreenCapture();

    private RxScreenCapture() {
    }

    @Override
    public final void capture(Activity actualScreen, MaskingCallback callback) {
        Object obj = null;
        try {
            int companion = Result.b;
            Observable<Bitmap> rxScreenshotObservable = ScreenshotTaker.takeScreenshot(actualScreen, CoreServiceLocator.decorViewIds);
            // A null observable leaves obj null, so onCaptured is not called.
            if (rxScreenshotObservable != null) {
                // The value from the observable is cast to Bitmap; a wrong type or any error
                // thrown here is caught below.
                obj = rxScreenshotObservable.d();
                obj = (Bitmap) obj;
            }
        } catch (Throwable th) {
            int companion2 = Result.b;
            obj = ResultKt.a(th);
        }
        if (Result.a(obj) != null) {
            InstabugSDKLogger.e("IBG-Core", "something went wrong while capturing screenshot using rxjava");
        }
        Throwable it = Result.a(obj);
        if (it != null) {
            callback.onError(it);
        }
        // A failure turns into null, so onCaptured runs only for a real non-null bitmap.
        Bitmap map = (Bitmap) (obj instanceof Result.Failure ? null : obj);
        if (map != null) {
            callback.onCaptured(map);
        }
    }
}
