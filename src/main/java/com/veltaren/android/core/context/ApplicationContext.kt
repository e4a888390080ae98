package com.veltaren.android.core.context

import android.content.Context

/**
 *  The global application [Context]. Must be set before it is first read.
 */
internal lateinit var applicationContext: Context

/**
 * The global application [Context], for callers that read it through a function.
 */
@JvmName("applicationContextOf")
fun getApplicationContext(): Context = applicationContext

object ApplicationContext {
    /**
     * Sets the global application [Context]; called once when the application starts.
     */
    @JvmStatic
    fun init(context: Context) {
        applicationContext = context
    }
}
