/*
 * Template for capturers that need a live activity: capture checks that the activity is not
 * finishing, signals the auto screen recorder when that feature is on, then delegates to the
 * subclass's doCapture. Any Throwable raised on that path is caught, logged and passed to
 * callback.onError, so a doCapture that throws still reaches the callback as an error.
 */
package com.instabug.library.screenshot.instacapture;

import android.app.Activity;

import com.instabug.library.core.eventbus.AutoScreenRecordingEventBus;
import com.instabug.library.internal.video.ScreenRecordingServiceAction;
import com.instabug.library.settings.SettingsManager;
import com.instabug.library.util.InstabugSDKLogger;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;

public abstract class BaseCapture implements ScreenshotCapturer {
    /**
     * Non-null object the factory uses as the non-null side of its media projection check.
     */
    public static final Companion COMPANION = new Companion(0);

    public abstract void doCapture(Activity actualScreen, MaskingCallback callback);

    @Override
    public final void capture(Activity actualScreen, MaskingCallback callback) {
        InstabugSDKLogger.d("IBG-Core", "start capture screenshot Using MediaProjection");
        Object obj = null;
        try {
            int companion = Result.b;
            // A finishing activity leaves obj null, so doCapture is skipped.
            if (!actualScreen.isFinishing()) {
                obj = actualScreen;
            }
            Activity it = (Activity) obj;
            if (it != null) {
                SettingsManager.getInstance().getClass();
                if (SettingsManager.isAutoScreenRecordingEnabled()) {
                    // With auto screen recording enabled, STOP_TRIM_KEEP is posted on the
                    // recording event bus before the capture starts.
                    AutoScreenRecordingEventBus.getInstance().post(ScreenRecordingServiceAction.CustomeActions.STOP_TRIM_KEEP);
                }
                doCapture(it, callback);
                obj = Unit.a;
            }
        } catch (Throwable th) {
            int companion1 = Result.b;
            // The caught Throwable is wrapped into obj, and the Throwable returned for it below is
            // logged and forwarded to callback.onError.
            obj = ResultKt.a(th);
        }
        if (Result.a(obj) != null) {
            InstabugSDKLogger.e("IBG-Core", "something went wrong while capturing screenshot Using MediaProjection");
        }
        Throwable it2 = Result.a(obj);
        if (it2 != null) {
            callback.onError(it2);
        }
    }

    public static final class Companion {
        public Companion(int marker) {
            this();
        }

        private Companion() {
        }
    }
}
