package com.instabug.apm.uitrace.activitycallbacks;

import android.app.Activity;
import android.os.Bundle;

import com.instabug.apm.model.EventTimeMetricCapture;

/**
 * ActivityCallbacks is a callback class that is called when an activity is created, started,
 * paused, stopped, destroyed, etc.
 */
public interface ActivityCallbacks {

    /**
     * Called when the activity is being created.{@link android.app.Application.ActivityLifecycleCallbacks#onActivityCreated(Activity, Bundle)}
     *
     * @param activity           The activity that was created
     * @param savedInstanceState The saved instance state of the activity
     * @param capture            The EventTimeMetricCapture object associated with the activity
     * @param elapsedTime        The elapsed time
     */
    default void onActivityCreated(Activity activity, Bundle savedInstanceState, EventTimeMetricCapture capture, long elapsedTime) {
    }

    /**
     * Called when the activity is just before being created.{@link android.app.Application.ActivityLifecycleCallbacks#onActivityPreCreated(Activity, Bundle)}
     *
     * @param activity           The activity that was created
     * @param savedInstanceState The saved instance state of the activity
     * @param capture            The EventTimeMetricCapture object associated with the activity
     * @param elapsedTime        The elapsed time
     */
    default void onActivityStarted(Activity activity, Bundle savedInstanceState, EventTimeMetricCapture capture, long elapsedTime) {
    }

    /**
     * Called when the activity is being started.{@link android.app.Application.ActivityLifecycleCallbacks#onActivityPreStarted(Activity)}
     *
     * @param activity The activity that is being started
     * @param capture  The EventTimeMetricCapture object associated with the activity
     */
    default void onActivityPreStart(Activity activity, EventTimeMetricCapture capture) {
    }

    /**
     * Called when the activity is being paused.{@link android.app.Application.ActivityLifecycleCallbacks#onActivityPaused(Activity)}
     *
     * @param activity The activity that is being paused
     * @param capture  The EventTimeMetricCapture object associated with the activity
     */
    default void onActivityPaused(Activity activity, EventTimeMetricCapture capture) {
    }

    /**
     * Called when the activity is loaded.
     *
     * @param loadedTime The time it took to load the activity
     * @param activity   The activity that was loaded
     * @param capture    The EventTimeMetricCapture object associated with the activity
     */
    default void onActivityLoaded(long loadedTime, Activity activity, EventTimeMetricCapture capture) {
    }

    /**
     * Called when the activity is being stopped.{@link android.app.Application.ActivityLifecycleCallbacks#onActivityStopped(Activity)}
     *
     * @param activity The activity that is being stopped
     * @param capture  The EventTimeMetricCapture object associated with the activity
     */
    default void onActivityStopped(Activity activity, EventTimeMetricCapture capture) {
    }

    /**
     * Called when the activity is being resumed.{@link android.app.Application.ActivityLifecycleCallbacks#onActivityResumed(Activity)}
     *
     * @param activity The activity that is being resumed
     * @param capture  The EventTimeMetricCapture object associated with the activity
     */
    default void onActivityResumed(Activity activity, EventTimeMetricCapture capture) {
    }

    /**
     * Called when the activity is being destroyed.{@link android.app.Application.ActivityLifecycleCallbacks#onActivityDestroyed(Activity)}
     *
     * @param activity The activity that is being destroyed
     */
    default void onActivityDestroyed(Activity activity) {
    }

    /**
     * Called when the activity is drawn for the first time.
     *
     * @param activity The activity that was drawn
     * @param capture  The EventTimeMetricCapture object associated with the activity
     */
    default void onActivityPreDraw(Activity activity, EventTimeMetricCapture capture) {
    }

    /**
     * Called when activity focus is changed.
     *
     * @param activity  The activity which focus is changed
     * @param hasFocus  If has focus(True), lost focus(false)
     */
    default void onActivityWindowFocusChanged(Activity activity, boolean hasFocus) {
    }

    /**
     * Unlike the methods above, this and onTraceStop mirror no platform lifecycle callback and
     * take no activity or capture. Like every method here it defaults to a no-op, so implementers
     * override only the events they handle, and a new default method does not break existing
     * implementations.
     */
    default void onTraceReset(){
    }

    /**
     * Default is a no-op, so implementers that ignore trace stops need not override it.
     */
    default void onTraceStop() {
    }

    /**
     * Called when the activity is created and then views are printed.
     *
     * @param activity The created activity
     * @param capture  The EventTimeMetricCapture object associated with the activity
     */
    default void onActivityPostCreated(Activity activity, EventTimeMetricCapture capture) {
    }

    /**
     * Called when the activity state is saved.{@link android.app.Application.ActivityLifecycleCallbacks#onActivitySaveInstanceState(Activity,Bundle)}
     *
     * @param activity The activity
     * @param outState The saved instance
     */
    default void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    /**
     * Called before the activity was saved.{@link android.app.Application.ActivityLifecycleCallbacks#onActivityPreSaveInstanceState(Activity,Bundle)}
     *
     * @param activity The activity that was saved
     * @param outState The saved instance
     * @param capture  The EventTimeMetricCapture object associated with the activity
     */
    default void onActivityPreSaveState(Activity activity, Bundle outState, EventTimeMetricCapture capture) {
    }
}
