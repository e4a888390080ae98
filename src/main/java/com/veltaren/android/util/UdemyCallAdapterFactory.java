package com.veltaren.android.util;

import io.reactivex.Completable;
import io.reactivex.Flowable;
import io.reactivex.Maybe;
import io.reactivex.Observable;
import io.reactivex.Single;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import retrofit2.Call;
import retrofit2.CallAdapter;
import retrofit2.Retrofit;

/**
 * Lets a Retrofit service method return its body type directly (ApiCourse, Void, a paged result):
 * such a call runs on the calling thread through {@link UdemyCallAdapter}. Calls, suspend functions
 * and RxJava types are left to the adapters that come after this one.
 */
public final class UdemyCallAdapterFactory extends CallAdapter.Factory {

    @Override
    public CallAdapter<?, ?> get(Type returnType, Annotation[] annotations, Retrofit retrofit) {
        Class<?> rawType = getRawType(returnType);
        if (rawType == Call.class || rawType == Observable.class || rawType == Single.class
                || rawType == Maybe.class || rawType == Completable.class || rawType == Flowable.class) {
            return null;
        }
        return new UdemyCallAdapter(returnType);
    }
}
