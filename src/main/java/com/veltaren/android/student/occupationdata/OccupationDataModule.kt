package com.veltaren.android.student.occupationdata

import android.content.Context
import com.veltaren.android.client.UdemyAPI20
import com.veltaren.android.di.ActivityScope
import com.veltaren.android.student.occupationdata.fields.OccupationFieldsFragment
import com.veltaren.android.student.occupationdata.fields.OccupationFieldsRvController
import com.veltaren.android.student.occupationdata.fields.OccupationFieldsViewModel
import com.veltaren.android.student.occupationdata.noresults.NoResultsSearchFragment
import com.veltaren.android.student.occupationdata.noresults.NoSearchResultsViewModel
import com.veltaren.android.student.occupationdata.noresults.ProfessionalFieldChooserFragment
import com.veltaren.android.student.occupationdata.noresults.ProfessionalFieldChooserViewModel
import com.veltaren.android.student.occupationdata.noresults.ProfessionalFieldRvController
import com.veltaren.android.student.occupationdata.popularinfield.PopularInFieldFragment
import com.veltaren.android.student.occupationdata.professions.ProfessionsFragment
import com.veltaren.android.student.occupationdata.professions.ProfessionsRvController
import com.veltaren.android.student.occupationdata.professions.ProfessionsViewModel
import com.veltaren.android.student.occupationdata.professions.popular.PopularProfessionsFragment
import com.veltaren.android.student.occupationdata.professions.popular.PopularProfessionsViewModel
import com.veltaren.android.student.occupationdata.professions.search.SearchProfessionFragment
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

    /**
     * The graph's destinations: the profession question (with the fields list inside), a field's occupations, the
     * occupation search (with the popular occupations inside), the form for an occupation not found and its field chooser.
     */
    @Module
    abstract class OccupationDataFragmentsModule {
        @ContributesAndroidInjector(modules = [ProfessionsFragmentModule::class])
        abstract fun professionsFragment(): ProfessionsFragment

        @ContributesAndroidInjector
        abstract fun popularInFieldFragment(): PopularInFieldFragment

        @ContributesAndroidInjector(modules = [SearchProfessionFragmentModule::class, ProfessionsListModule::class])
        abstract fun searchProfessionFragment(): SearchProfessionFragment

        @ContributesAndroidInjector(modules = [NoResultsSearchFragmentModule::class])
        abstract fun noResultsSearchFragment(): NoResultsSearchFragment

        @ContributesAndroidInjector(modules = [ProfessionalFieldChooserFragmentModule::class])
        abstract fun professionalFieldChooserFragment(): ProfessionalFieldChooserFragment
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

    @Module
    abstract class SearchProfessionFragmentModule {
        @ContributesAndroidInjector(modules = [PopularProfessionsFragmentModule::class])
        abstract fun popularProfessionsFragment(): PopularProfessionsFragment
    }

    /** The search's view model, and the occupations list that the search and its popular occupations show. */
    @Module
    object ProfessionsListModule {
        @JvmStatic
        @Provides
        fun provideProfessionsViewModel(
            manager: SharedOccupationDataManager,
            injector: MembersInjector<ProfessionsViewModel>
        ): ProfessionsViewModel = ProfessionsViewModel(manager).also(injector::injectMembers)

        @JvmStatic
        @Provides
        fun provideProfessionsRvController(context: Context): ProfessionsRvController = ProfessionsRvController(context)
    }

    @Module
    object PopularProfessionsFragmentModule {
        @JvmStatic
        @Provides
        fun providePopularProfessionsViewModel(
            manager: SharedOccupationDataManager,
            injector: MembersInjector<PopularProfessionsViewModel>
        ): PopularProfessionsViewModel = PopularProfessionsViewModel(manager).also(injector::injectMembers)
    }

    @Module
    object NoResultsSearchFragmentModule {
        @JvmStatic
        @Provides
        fun provideNoSearchResultsViewModel(
            context: Context,
            manager: SharedOccupationDataManager,
            injector: MembersInjector<NoSearchResultsViewModel>
        ): NoSearchResultsViewModel = NoSearchResultsViewModel(context, manager).also(injector::injectMembers)
    }

    @Module
    object ProfessionalFieldChooserFragmentModule {
        @JvmStatic
        @Provides
        fun provideProfessionalFieldChooserViewModel(
            manager: SharedOccupationDataManager,
            injector: MembersInjector<ProfessionalFieldChooserViewModel>
        ): ProfessionalFieldChooserViewModel = ProfessionalFieldChooserViewModel(manager).also(injector::injectMembers)

        @JvmStatic
        @Provides
        fun provideProfessionalFieldRvController(): ProfessionalFieldRvController = ProfessionalFieldRvController()
    }
}
