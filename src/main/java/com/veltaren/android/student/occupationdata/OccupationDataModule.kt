package com.veltaren.android.student.occupationdata

import android.content.Context
import com.veltaren.android.client.UdemyAPI20
import com.veltaren.android.di.ActivityScope
import dagger.MembersInjector
import dagger.Module
import dagger.Provides
import dagger.android.ContributesAndroidInjector

/**
 * Wires the occupation screen (the account tab's career goal) into the injector; the view model is the screen's own.
 */
@Module
abstract class OccupationDataModule {

    @ActivityScope
    @ContributesAndroidInjector(modules = [OccupationDataActivityModule::class])
    abstract fun occupationDataActivity(): OccupationDataActivity

    @Module
    object OccupationDataActivityModule {
        @JvmStatic
        @Provides
        @ActivityScope
        fun provideSharedOccupationDataViewModel(
            context: Context,
            client: UdemyAPI20.UdemyAPI20Client,
            injector: MembersInjector<SharedOccupationDataViewModel>
        ): SharedOccupationDataViewModel =
            SharedOccupationDataViewModel(SharedOccupationDataManager(context, client)).also(injector::injectMembers)
    }
}
