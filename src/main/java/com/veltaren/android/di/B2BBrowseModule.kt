package com.veltaren.android.di

import com.veltaren.android.B2BMainActivity
import com.veltaren.android.student.discover.browse.BrowseFragment
import com.veltaren.android.student.discover.browse.ErrorListener
import com.veltaren.android.student.discover.browse.InstructorProfileClickListener
import dagger.Binds
import dagger.Module
import dagger.android.ContributesAndroidInjector

/**
 * Lets BrowseFragment's instructor-click and load-error listeners resolve to the hosting
 * B2BMainActivity, which must be in the graph.
 */
@Module
abstract class B2BBrowseModule {

    @ActivityScope
    @Binds
    abstract fun instructorClickListener(instance: B2BMainActivity): InstructorProfileClickListener

    @ActivityScope
    @Binds
    abstract fun loadErrorListener(instance: B2BMainActivity): ErrorListener

    /**
     * A child of the B2BMainActivity graph, which holds ActivityScope, so the fragment's graph takes
     * ContainerActivityScope, as the search results container fragment does.
     */
    @ContainerActivityScope
    @ContributesAndroidInjector(modules = [B2BBrowseFragmentModule::class, B2BSearchModule::class])
    abstract fun browseFragment(): BrowseFragment
}
