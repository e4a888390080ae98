/*
 * Wraps Retrofit's RxJava 2 call adapter so that HTTP errors on reactive return types reach
 * subscribers as the app's own HTTP exception type. get asks the standard RxJava 2 factory for an
 * adapter and wraps any adapter it returns. adapt then attaches an error-mapping step to whichever
 * reactive type the wrapped adapter produced, leaving emitted values untouched.
 */
package com.veltaren.android.util

import com.veltaren.android.core.exceptions.UdemyHttpException
import io.reactivex.Completable
import io.reactivex.CompletableSource
import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.MaybeSource
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.Single
import io.reactivex.SingleSource
import io.reactivex.functions.Function
import org.reactivestreams.Publisher
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.HttpException
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import java.lang.reflect.Type

class RxJava2ErrorHandlingCallAdapterFactory private constructor() : CallAdapter.Factory() {
    companion object {
        fun create(): RxJava2ErrorHandlingCallAdapterFactory {
            return RxJava2ErrorHandlingCallAdapterFactory()
        }
    }

    private val callAdapterFactory: RxJava2CallAdapterFactory

    init {
        callAdapterFactory = RxJava2CallAdapterFactory.create()
    }


    @Suppress("UNCHECKED_CAST")
    override fun get(returnType: Type, annotations: Array<Annotation>, retrofit: Retrofit): CallAdapter<*, *>? {
        // When the standard factory cannot handle the return type it returns null, and that null
        // passes through so Retrofit moves on to the next registered factory.
        return callAdapterFactory.get(returnType, annotations, retrofit)?.let { RxCallAdapterWrapper(it as CallAdapter<Any, Any>) }
    }

    class RxCallAdapterWrapper(private val wrappedCallAdapter: CallAdapter<Any, Any>) :
        CallAdapter<Any, Any> {

        override fun responseType(): Type {
            return wrappedCallAdapter.responseType()
        }

        @Suppress("UNCHECKED_CAST")
        override fun adapt(call: Call<Any>): Any {
            // Each reactive type needs its own onErrorResumeNext call because they share no common
            // base type. Non-HTTP errors keep their original throwable, and any type outside these
            // five is returned without error mapping.
            return when (val adapter = wrappedCallAdapter.adapt(call)) {
                is Observable<*> -> {
                    (adapter as Observable<Any>).onErrorResumeNext(Function<Throwable, ObservableSource<Any>> { throwable ->
                        Observable.error(mapHttpException(throwable))
                    })
                }
                is Flowable<*> -> {
                    (adapter as Flowable<Any>).onErrorResumeNext(Function<Throwable, Publisher<Any>> { throwable ->
                        Flowable.error(mapHttpException(throwable))
                    })
                }
                is Single<*> -> {
                    (adapter as Single<Any>).onErrorResumeNext(Function<Throwable, SingleSource<Any>> { throwable ->
                        Single.error(mapHttpException(throwable))
                    })
                }
                is Maybe<*> -> {
                    (adapter as Maybe<Any>).onErrorResumeNext(Function<Throwable, MaybeSource<Any>> { throwable ->
                        Maybe.error(mapHttpException(throwable))
                    })
                }
                is Completable -> {
                    adapter.onErrorResumeNext(Function<Throwable, CompletableSource> { throwable ->
                        Completable.error(mapHttpException(throwable))
                    })
                }
                else -> adapter
            }
        }

        /**
         * An HttpException that carries a response is converted into the app's HTTP exception
         * built from that response. An HttpException with a null response, or any other throwable
         * such as an IOException, is passed on unchanged.
         */
        private fun mapHttpException(e: Throwable): Throwable = when (e) {
            is HttpException -> if (e.response() != null) UdemyHttpException(e.response()!!) else e
            else -> e
        }
    }
}
