package com.veltaren.android.activity.clp

import dagger.Module
import dagger.Provides

@Module
abstract class ClpActivitySubmodule {
  companion object {
    /**
     * Each navigator provided here is an inner object bound to the given activity.
     */
    @Provides
    fun featuredNavigator(activity: ClpActivity) = activity.ClpActivityFeaturedNavigator()
  }
}
