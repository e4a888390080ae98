/*
 * Injects the fragment through Dagger when it is attached, and hands its injected dispatcher to
 * child fragments.
 */
package com.veltaren.android.commonui.core.fragment

import android.content.Context

import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector
import dagger.android.support.AndroidSupportInjection

import javax.inject.Inject

abstract class AbstractInjectedFragment : AbstractFragment(), HasAndroidInjector {

    @Inject
    internal lateinit var fragmentInjector: DispatchingAndroidInjector<Any>

    override fun androidInjector(): AndroidInjector<Any> {
        return fragmentInjector
    }

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach, so subclasses that call super.onAttach first, as
        // AbstractViewModelFragment does, find their injected fields already set.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }
}
