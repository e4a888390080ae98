package com.veltaren.android.job

import android.os.Handler
import android.os.Looper
import com.birbit.android.jobqueue.Job
import com.birbit.android.jobqueue.Params
import com.veltaren.android.di.AppComponent
import retrofit2.HttpException
import java.io.IOException

/**
 * Base of the app's jobs on the priority job queue. The first flag makes the job persistent (it
 * survives a restart); the optional second flag makes it wait for a network. A group runs its jobs
 * one at a time in order; a single id keeps only one such job queued.
 */
abstract class UdemyBaseJob(params: Params) : Job(params) {

    enum class Priority(val value: Int) {
        TRACKING(0),
        SYNC_LOW(1),
        SYNC(5),
        USER_FACING(10),
    }

    constructor(persist: Boolean, priority: Priority) :
        this(params(persist, false, null, null, priority))

    constructor(persist: Boolean, requiresNetwork: Boolean, priority: Priority) :
        this(params(persist, requiresNetwork, null, null, priority))

    constructor(persist: Boolean, requiresNetwork: Boolean, groupId: String, priority: Priority) :
        this(params(persist, requiresNetwork, groupId, null, priority))

    constructor(persist: Boolean, singleId: String, priority: Priority) :
        this(params(persist, false, null, singleId, priority))

    constructor(persist: Boolean, singleId: String, priority: Priority, delayInMs: Int) :
        this(params(persist, false, null, singleId, priority).delayInMs(delayInMs.toLong()))

    /**
     * Called by the job queue before the job is added or run, to fill its transient dependencies.
     */
    abstract fun injectDependencies(appComponent: AppComponent)

    /**
     * Whether a failed run is tried again: network failures and server errors are, other errors
     * are not.
     */
    fun getRetryDelay(throwable: Throwable?): Boolean =
        throwable is IOException || (throwable is HttpException && throwable.code() >= 500)

    companion object {
        private val mainHandler by lazy { Handler(Looper.getMainLooper()) }

        private fun params(
            persist: Boolean,
            requiresNetwork: Boolean,
            groupId: String?,
            singleId: String?,
            priority: Priority,
        ): Params {
            val params = Params(priority.value).setPersistent(persist).setRequiresNetwork(requiresNetwork)
            if (groupId != null) params.groupBy(groupId)
            if (singleId != null) params.singleInstanceBy(singleId)
            return params
        }

        @JvmStatic
        fun runOnMainThread(runnable: Runnable) {
            if (Looper.myLooper() == Looper.getMainLooper()) {
                runnable.run()
            } else {
                mainHandler.post(runnable)
            }
        }
    }
}
