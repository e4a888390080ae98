/*
 * Queued tracking job that posts one web-payment redirection funnel event for a course. The client
 * fields are filled by injectDependencies and marked @Transient, so Java serialization of the job
 * skips them. onRun turns the four constructor strings into a JSON body and sends it.
 */
package com.veltaren.android.job

import com.birbit.android.jobqueue.RetryConstraint
import com.veltaren.android.client.UdemyAPI20.UdemyAPI20Client
import com.veltaren.android.core.extensions.toJsonRequestBody
import com.veltaren.android.data.dao.CourseModel
import com.veltaren.android.di.AppComponent
import org.json.JSONObject
import timber.log.Timber
import javax.inject.Inject

class SendWebPaymentRedirectionFunnelLogJob(
    private val courseId: String, private val eventName: String,
    private val context: String, private val subcontext: String
) : UdemyBaseJob(true, Priority.TRACKING) {

    @Inject
    @Transient
    lateinit var udemyAPI20Client: UdemyAPI20Client
    @Inject
    @Transient
    lateinit var courseModel: CourseModel

    override fun onRun() {
        val params = JSONObject()
        // course_ids gets the single courseId string exactly as passed, with no list wrapping.
        params.put("course_ids", courseId)
        params.put("context", context)
        params.put("subcontext", subcontext)
        params.put("type", eventName)
        udemyAPI20Client.sendFunnelLog(params.toString().toJsonRequestBody())
    }

    override fun onAdded() {
    }

    override fun onCancel(cancelReason: Int, throwable: Throwable?) {
    }

    /**
     * Any throwable is logged and the job is cancelled on its first failure, whatever runCount is.
     */
    override fun shouldReRunOnThrowable(throwable: Throwable, runCount: Int, maxRunCount: Int): RetryConstraint {
        Timber.e(throwable)
        return RetryConstraint.CANCEL
    }

    override fun injectDependencies(appComponent: AppComponent) {
        appComponent.inject(this)
    }
}
