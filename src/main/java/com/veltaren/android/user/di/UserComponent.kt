package com.veltaren.android.user.di

import dagger.android.AndroidInjector

/**
 * The graph of one signed-in (or anonymous) user; it injects the Android components.
 */
interface UserComponent {
    fun androidInjector(): AndroidInjector<Any>
}
