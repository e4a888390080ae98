package com.veltaren.android.cast

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.widget.Toast
import com.google.android.gms.cast.framework.CastContext
import com.google.android.gms.cast.framework.CastSession
import com.google.android.gms.cast.framework.SessionManagerListener
import com.veltaren.android.ufg.R
import java.lang.ref.WeakReference
import javax.inject.Inject

/**
 * Tells the user, on the activity in front, when a cast session fails to start or to resume. It
 * listens only while an activity is resumed and only once casting has set up the cast context.
 */
class ApplicationCastErrorNotifier @Inject constructor() : Application.ActivityLifecycleCallbacks {

    private var resumedActivity: WeakReference<Activity>? = null

    private val sessionListener = object : SessionManagerListener<CastSession> {
        override fun onSessionStartFailed(session: CastSession, error: Int) = notifyError()
        override fun onSessionResumeFailed(session: CastSession, error: Int) = notifyError()
        override fun onSessionStarting(session: CastSession) {}
        override fun onSessionStarted(session: CastSession, sessionId: String) {}
        override fun onSessionEnding(session: CastSession) {}
        override fun onSessionEnded(session: CastSession, error: Int) {}
        override fun onSessionResuming(session: CastSession, sessionId: String) {}
        override fun onSessionResumed(session: CastSession, wasSuspended: Boolean) {}
        override fun onSessionSuspended(session: CastSession, reason: Int) {}
    }

    private fun notifyError() {
        resumedActivity?.get()?.let {
            Toast.makeText(it, R.string.unable_to_connect, Toast.LENGTH_LONG).show()
        }
    }

    override fun onActivityResumed(activity: Activity) {
        resumedActivity = WeakReference(activity)
        // The no-argument form hands back the context only when casting has already created it.
        CastContext.getSharedInstance()?.sessionManager
            ?.addSessionManagerListener(sessionListener, CastSession::class.java)
    }

    override fun onActivityPaused(activity: Activity) {
        CastContext.getSharedInstance()?.sessionManager
            ?.removeSessionManagerListener(sessionListener, CastSession::class.java)
        resumedActivity = null
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
    override fun onActivityStarted(activity: Activity) {}
    override fun onActivityStopped(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    override fun onActivityDestroyed(activity: Activity) {}
}
