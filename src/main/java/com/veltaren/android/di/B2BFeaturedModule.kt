/*
 * Binds B2BFeaturedDataManager as the FeaturedDataManager, so each activity-scoped graph shares
 * one instance.
 */
package com.veltaren.android.di

import com.veltaren.android.featured.B2BFeaturedDataManager
import com.veltaren.android.featured.FeaturedDataManager
import dagger.Binds
import dagger.Module

@Module
abstract class B2BFeaturedModule {

    @Binds
    @ActivityScope
    abstract fun bindFeaturedDataManager(instance: B2BFeaturedDataManager): FeaturedDataManager
}
