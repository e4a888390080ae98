package com.veltaren.android.di

import dagger.android.AndroidInjector

/**
 * The signed-in user's graph, as the shared code sees it: it injects the Android components.
 */
interface StudentUserComponent {
    fun androidInjector(): AndroidInjector<Any>
}
