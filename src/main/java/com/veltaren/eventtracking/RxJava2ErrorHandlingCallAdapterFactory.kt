/*
 * Wraps Retrofit's stock RxJava2 call adapter factory so that the reactive types it builds rewrite
 * their errors on the way out. get delegates to the stock factory and wraps whatever adapter it
 * returns. adapt attaches onErrorResumeNext to Observable, Flowable, Single, Maybe or Completable
 * results, and returns other values as they are.
 */
package com.veltaren.eventtracking

import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.functions.Function
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.HttpException
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import java.lang.reflect.Type

/**
 * A Call Adapter Factory that enables wrapping Retrofit Exceptions in exception specific to
 * event-tracking.
 */
class RxJava2ErrorHandlingCallAdapterFactory private constructor() : CallAdapter.Factory() {

    private val rxAdapterFactory = RxJava2CallAdapterFactory.create()

    @Suppress("UNCHECKED_CAST")
    override fun get(returnType: Type, annotations: Array<out Annotation>, retrofit: Retrofit): CallAdapter<*, *>? {
        // A null from the stock factory means it cannot adapt this return type, and Retrofit then
        // asks the next factory.
        return rxAdapterFactory.get(returnType, annotations, retrofit)?.let { RxCallAdapterWrapper(it as CallAdapter<Any?, Any?>) }
    }

    class RxCallAdapterWrapper(private val wrappedCallAdapter: CallAdapter<Any?, Any?>) : CallAdapter<Any?, Any?> {

        override fun responseType(): Type = wrappedCallAdapter.responseType()

        /**
         * Each branch keeps the stream type and only changes which Throwable is emitted.
         */
        @Suppress("UNCHECKED_CAST")
        override fun adapt(call: Call<Any?>): Any = when (val adapted = wrappedCallAdapter.adapt(call)) {
            is Observable<*> -> (adapted as Observable<Any?>).onErrorResumeNext(Function { throwable: Throwable -> Observable.error<Any?>(throwable.convertThrowable()) })
            is Flowable<*> -> (adapted as Flowable<Any?>).onErrorResumeNext(Function { throwable: Throwable -> Flowable.error<Any?>(throwable.convertThrowable()) })
            is Single<*> -> (adapted as Single<Any?>).onErrorResumeNext { Single.error(it.convertThrowable()) }
            is Maybe<*> -> (adapted as Maybe<Any?>).onErrorResumeNext(Function { throwable: Throwable -> Maybe.error<Any?>(throwable.convertThrowable()) })
            is Completable -> adapted.onErrorResumeNext { Completable.error(it.convertThrowable()) }
            else -> adapted!!
        }

        /**
         * An HttpException with a response becomes an EventTrackingHttpException. One without a
         * response is re-emitted unchanged. Every other throwable passes through as it is, so
         * exponentialBackoff can still match an IOException.
         */
        private fun Throwable.convertThrowable() = when (this) {
            is HttpException -> this.response()?.let { EventTrackingHttpException(it) } ?: this as RuntimeException
            else -> this
        }
    }

    companion object {
        fun create() = RxJava2ErrorHandlingCallAdapterFactory()
    }
}
