/*
 * Injects dependencies into an object, using this context when it is a HasAndroidInjector and
 * otherwise its application context, which must then implement it or the cast throws.
 */
package com.veltaren.android.core.di

import android.content.Context
import dagger.android.HasAndroidInjector

fun Context.inject(obj: Any) {
    val injector = (this as? HasAndroidInjector) ?: (applicationContext as HasAndroidInjector)
    injector.androidInjector().inject(obj)
}
