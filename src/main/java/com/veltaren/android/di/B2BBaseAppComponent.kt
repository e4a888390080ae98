package com.veltaren.android.di

import com.veltaren.android.B2BBaseApplication
import com.veltaren.android.fragment.B2BEmailLoginFragment
import com.veltaren.android.fragment.B2BLoginFragment
import com.veltaren.android.fragment.B2BLoginHelpFragment

/**
 * The graph of the business builds.
 */
interface B2BBaseAppComponent : AppComponent {
    fun inject(app: B2BBaseApplication)

    fun inject(fragment: B2BLoginFragment)

    fun inject(fragment: B2BEmailLoginFragment)

    fun inject(fragment: B2BLoginHelpFragment)
}
