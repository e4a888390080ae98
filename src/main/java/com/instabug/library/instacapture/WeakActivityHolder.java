/*
 * Holds an activity weakly and hands it out only while it is still alive.
 */
package com.instabug.library.instacapture;

import android.app.Activity;

import java.lang.ref.WeakReference;

public final class WeakActivityHolder {
    public WeakReference activityRef;

    public WeakActivityHolder(Activity activity) {
        this.activityRef = new WeakReference(activity);
    }

    public final Activity getActivity() {
        WeakReference weakReference = this.activityRef;
        if (weakReference == null) {
            return null;
        }
        Activity activity = (Activity) weakReference.get();
        // A collected, finishing or destroyed activity all yield null, so callers must null-check
        // before drawing or capturing.
        if (activity != null && !activity.isFinishing() && !activity.isDestroyed()) {
            return activity;
        }
        return null;
    }
}
