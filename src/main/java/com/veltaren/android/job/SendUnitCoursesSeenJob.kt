package com.veltaren.android.job

import com.birbit.android.jobqueue.RetryConstraint
import com.veltaren.android.client.UdemyAPI20.UdemyAPI20Client
import com.veltaren.android.core.extensions.toJsonRequestBody
import com.veltaren.android.dao.model.FunnelMarkAsSeenData
import com.veltaren.android.di.AppComponent
import org.json.JSONArray
import org.json.JSONObject
import javax.inject.Inject

/**
 * Posts one funnel log naming the items of a unit the user has seen since the last one was sent.
 */
class SendUnitCoursesSeenJob(
    private val seenIds: Set<*>,
    private val markAsSeenData: FunnelMarkAsSeenData,
) : UdemyBaseJob(true, true, Priority.TRACKING) {

    @Inject
    @Transient
    lateinit var udemyAPI20Client: UdemyAPI20Client

    override fun onAdded() {
    }

    override fun onRun() {
        val params = JSONObject()
        params.put("type", markAsSeenData.eventName)
        params.put("context", markAsSeenData.funnelLog)
        params.put("unit_id", markAsSeenData.courseId)
        markAsSeenData.categoryId?.let { params.put("category_id", it) }
        params.put("course_ids", JSONArray(seenIds))
        udemyAPI20Client.sendFunnelLog(params.toString().toJsonRequestBody())
    }

    override fun onCancel(cancelReason: Int, throwable: Throwable?) {
    }

    override fun shouldReRunOnThrowable(throwable: Throwable, runCount: Int, maxRunCount: Int): RetryConstraint =
        RetryConstraint(getRetryDelay(throwable))

    override fun injectDependencies(appComponent: AppComponent) {
        appComponent.inject(this)
    }
}
