/*
 * Detects the Play rating dialog by activity class name and times it. Each entry point first
 * checks the name, then queues an m on the RATING_DIALOG_EXECUTOR pool, so the work runs only
 * while both configurations are enabled; timing work goes further onto executor a. Companion e
 * turns f, g and h into a RatingDialogData passed to a.c, and c clears them together with the
 * keyboard state.
 */
package com.instabug.library.sessionV3.ratingDialogDetection

import android.app.Activity
import android.os.Build
import com.instabug.library.Instabug
import com.instabug.library.util.AppUtils
import com.instabug.library.util.InstabugSDKLogger
import com.instabug.library.util.threading.PoolProvider
import java.lang.ref.WeakReference
import java.util.concurrent.Executor

internal class k(
    val a: Executor,
    private val sessionDataProvider: com.instabug.library.sessionV3.providers.e,
    val c: c,
    val ratingDialogDetectionConfigs: com.instabug.library.sessionV3.configurations.f,
    val sessionConfigurations: com.instabug.library.sessionV3.configurations.d,
) : j {

    // g - f is reported as the dialog duration, h as its end time stamp
    var f : Long? = null
    var g : Long? = null
    var h : Long? = null

    override fun a(activity : Activity) {
        a.execute {
            k.b(this, activity)
        }
    }

    override fun b(activityName: String?) {
        val endTimestampMicros = System.nanoTime()/1000
        // This epoch value has only millisecond precision: 1,234 ms becomes 1,234,000 µs, unlike
        // the nanoTime-based value above.
        val endTimeStampEpochMicros = System.currentTimeMillis()*1000

        if(d(activityName)) {
            PoolProvider.r(m(this, {
                a.execute(n(this, endTimestampMicros, endTimeStampEpochMicros))
            }, 0), "RATING_DIALOG_EXECUTOR")
        }
    }

    override fun a(activityName: String?) {
        val resumeTimestampMicros = System.nanoTime()/1000

        if(d(activityName)) {
            PoolProvider.r(m(this, {
                a.execute(o(0, resumeTimestampMicros, this))
            }, 0), "RATING_DIALOG_EXECUTOR")
        }
    }

    companion object {

        /**
         * Exact match after trimming; a null name compares as null and fails.
         */
        internal fun d(className : String?) =
             className?.trim() == "PlayCoreDialogWrapperActivity"

        fun e(thisInstance : k) {
            // Example: f of 1,000 and g of 4,500 give 3,500 µs. Missing values read as 0 but then
            // fail the check below, so no report uses them.
            val dialogDurationMicro = (thisInstance.g ?: 0L) - (thisInstance.f ?: 0L)
            val endTimeStampMicros = thisInstance.h ?: 0L

            // Without a context the installer is "other", which fails the check below, so nothing
            // is reported.
            val installer = Instabug.d()?.let { AppUtils.a(it) } ?: "other"

            // Every time must be positive and g strictly after f, so g equal to f is rejected.
            val timeStampsValidated = thisInstance.f != null &&
                    thisInstance.f!! > 0 &&
                    thisInstance.g != null &&
                    thisInstance.g!! > 0 &&
                    thisInstance.h != null &&
                    thisInstance.h!! > 0 &&
                    (thisInstance.g ?: 0L) > (thisInstance.f ?: 0L)

            if (installer.trim() == "com.android.vending" && timeStampsValidated) {
                // Below API 30 the keyboard duration is sent as 0; from 30, a non-positive c.d
                // becomes null.
                val keyboardDurationMicros = if (Build.VERSION.SDK_INT >= 30) {
                    val keyboardDuration = thisInstance.c.d
                    val validatedKeyboardDuration =
                        if (keyboardDuration > 0) keyboardDuration else null
                    validatedKeyboardDuration
                } else 0L

                com.instabug.library.sessionV3.manager.a.c(
                    com.instabug.library.model.v3Session.h.b(
                        RatingDialogData(endTimeStampMicros, dialogDurationMicro, keyboardDurationMicros)
                    ),
                    true
                )
            }
        }

        fun c(thisInstance: k){
            // Keyboard state is only set on R and later, so it is only cleared there; the listener
            // is removed before the reference is dropped.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                with(thisInstance.c) {
                    b?.get()?.a?.get()?.window?.decorView?.setOnApplyWindowInsetsListener(null)
                    b = null
                    c = null
                    d = 0L
                }
            }
            thisInstance.f=null
            thisInstance.g=null
            thisInstance.h=null
        }

        fun b(thisInstance: k, activity : Activity) {
            if (activity::class.simpleName?.let { d(it) } == true) {

                PoolProvider.r(m(thisInstance, {
                    try {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                            val keyboardState = thisInstance.c
                            // A new object is created only when none is still referenced; because
                            // the reference is weak, a collected object lets the next matching
                            // activity create another.
                            if (keyboardState.b?.get() == null) {
                                keyboardState.b = WeakReference(a(activity, keyboardState))
                            }
                        } else InstabugSDKLogger.d("IBG-Core", "Skipping keyboard duration detection")
                    } catch (t: Throwable) {
                        // Setup failures are passed to d.B and do not escape the pooled task.
                        androidx.media3.exoplayer.drm.d.B(
                            "Error while initializing RatingDialogDetection ",
                            t, 0, t, "IBG-Core", t
                        )
                    }
                }, 1), "RATING_DIALOG_EXECUTOR")
            }
        }
    }
}
