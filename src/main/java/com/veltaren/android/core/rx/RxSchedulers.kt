/*
 * Gives one access point for RxJava schedulers. The io and computation accessors return RxJava's
 * shared schedulers on every read, while the main-thread scheduler is looked up once and then
 * reused. init installs the global handler for errors that no subscriber can take.
 */
package com.veltaren.android.core.rx

import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import kotlin.jvm.JvmStatic

object RxSchedulers {
    @JvmStatic val computation2: Scheduler
        get() = Schedulers.computation()

   @JvmStatic val io2: Scheduler
        get() = Schedulers.io()

    /**
     * NONE mode uses no locking, so two threads reading it first at the same time may each compute
     * it.
     */
    @JvmStatic val uiDefault: Scheduler by lazy(mode = LazyThreadSafetyMode.NONE) {
        AndroidSchedulers.mainThread()
    }

    @JvmStatic val ui: Scheduler
        get() = uiDefault

    @JvmStatic fun io(): Scheduler = io2

    @JvmStatic fun io2(): Scheduler = io2

    @JvmStatic fun computation(): Scheduler = computation2

    @JvmStatic fun ui(): Scheduler = ui

    /**
     * Routes errors that no subscriber can receive to [errorHandler].
     */
    @JvmStatic fun init(errorHandler: Consumer<Throwable>) {
        RxJavaPlugins.setErrorHandler(errorHandler)
    }
}
