package com.veltaren.android.client.helper

import java.util.concurrent.TimeUnit

/**
 * Gives one API call its own connect, read and write timeout; [TimeoutInterceptor] reads it from
 * the call's method.
 */
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.FUNCTION)
annotation class CustomTimeout(val duration: Int, val unit: TimeUnit)
