package com.veltaren.android.core.rx

import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import kotlin.jvm.JvmStatic

object RxSchedulers {
    @JvmStatic val computation2: Scheduler
        get() = Schedulers.computation()

   @JvmStatic val io2: Scheduler
        get() = Schedulers.io()

    /**
     * NONE mode skips locking; the main-thread scheduler is created on the first read of ui.
     */
    private val uiDefault by lazy(mode = LazyThreadSafetyMode.NONE) {
        AndroidSchedulers.mainThread()
    }

    @JvmStatic val ui: Scheduler
        get() = uiDefault
}
