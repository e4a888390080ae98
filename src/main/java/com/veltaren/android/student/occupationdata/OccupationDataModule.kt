package com.veltaren.android.student.occupationdata

import android.content.Context
import com.veltaren.android.client.UdemyAPI20
import com.veltaren.android.di.ActivityScope
import com.veltaren.android.student.occupationdata.fields.OccupationFieldsFragment
import com.veltaren.android.student.occupationdata.fields.OccupationFieldsRvController
import com.veltaren.android.student.occupationdata.fields.OccupationFieldsViewModel
import com.veltaren.android.student.occupationdata.popularinfield.PopularInFieldFragment
import com.veltaren.android.student.occupationdata.professions.ProfessionsFragment
import dagger.MembersInjector
import dagger.Module
import dagger.Provides
import dagger.android.ContributesAndroidInjector

/**
 * Wires the occupation screen (the account tab's career goal) into the injector; the view model and its data
 * manager are the screen's own, shared by the fragments of its navigation graph (res/xml/occupation_data_nav).
 */
@Module
abstract class OccupationDataModule {

    @ActivityScope
    @ContributesAndroidInjector(modules = [OccupationDataActivityModule::class, OccupationDataFragmentsModule::class])
    abstract fun occupationDataActivity(): OccupationDataActivity

    @Module
    object OccupationDataActivityModule {
        @JvmStatic
        @Provides
        @ActivityScope
        fun provideSharedOccupationDataManager(context: Context, client: UdemyAPI20.UdemyAPI20Client): SharedOccupationDataManager =
            SharedOccupationDataManager(context, client)

        @JvmStatic
        @Provides
        @ActivityScope
        fun provideSharedOccupationDataViewModel(
            manager: SharedOccupationDataManager,
            injector: MembersInjector<SharedOccupationDataViewModel>
        ): SharedOccupationDataViewModel =
            SharedOccupationDataViewModel(manager).also(injector::injectMembers)
    }

    /** The graph's destinations: the profession question (with the fields list inside) and a field's occupations. */
    @Module
    abstract class OccupationDataFragmentsModule {
        @ContributesAndroidInjector(modules = [ProfessionsFragmentModule::class])
        abstract fun professionsFragment(): ProfessionsFragment

        @ContributesAndroidInjector
        abstract fun popularInFieldFragment(): PopularInFieldFragment
    }

    @Module
    abstract class ProfessionsFragmentModule {
        @ContributesAndroidInjector(modules = [OccupationFieldsFragmentModule::class])
        abstract fun occupationFieldsFragment(): OccupationFieldsFragment
    }

    @Module
    object OccupationFieldsFragmentModule {
        @JvmStatic
        @Provides
        fun provideOccupationFieldsViewModel(
            manager: SharedOccupationDataManager,
            injector: MembersInjector<OccupationFieldsViewModel>
        ): OccupationFieldsViewModel = OccupationFieldsViewModel(manager).also(injector::injectMembers)

        @JvmStatic
        @Provides
        fun provideOccupationFieldsRvController(): OccupationFieldsRvController = OccupationFieldsRvController()
    }
}
