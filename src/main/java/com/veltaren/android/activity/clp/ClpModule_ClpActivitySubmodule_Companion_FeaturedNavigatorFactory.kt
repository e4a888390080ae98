/*
 * A Dagger factory that asks the provider for the activity on each get and returns the featured
 * navigator made for it.
 */
package com.veltaren.android.activity.clp

import dagger.internal.Factory
import javax.inject.Provider

class ClpModule_ClpActivitySubmodule_Companion_FeaturedNavigatorFactory(
  val activityProvider: Provider<ClpActivity>
) : Factory<Any?> {
  override fun get(): Any? = ClpActivitySubmodule.featuredNavigator(
    activityProvider.get()
  )
}
