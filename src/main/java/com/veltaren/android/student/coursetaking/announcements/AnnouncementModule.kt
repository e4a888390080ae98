package com.veltaren.android.student.coursetaking.announcements

import com.veltaren.android.client.UdemyAPI20.UdemyAPI20Client
import com.veltaren.android.data.dao.AnnouncementModel
import com.veltaren.android.util.SessionCache
import dagger.Module
import dagger.Provides
import dagger.android.ContributesAndroidInjector

/**
 * The course's announcements screen (More tab, Announcements): its activity and the list fragment
 * with the view model and controller it shows.
 */
@Module
abstract class AnnouncementModule {

    @ContributesAndroidInjector(modules = [AnnouncementSubModule::class])
    abstract fun announcementsActivity(): AnnouncementActivity

    @Module
    abstract class AnnouncementSubModule {

        @ContributesAndroidInjector(modules = [AnnouncementFragmentModule::class])
        abstract fun announcementFragment(): AnnouncementFragment
    }

    @Module
    abstract class AnnouncementFragmentModule {
        companion object {
            /** The course whose announcements are listed, from the fragment's arguments. */
            @Provides
            fun viewModel(fragment: AnnouncementFragment, api: UdemyAPI20Client, announcementModel: AnnouncementModel, sessionCache: SessionCache) =
                AnnouncementViewModel(fragment.requireArguments().getLong("course_id", -1L), AnnouncementDataManager(api, announcementModel, sessionCache))

            @Provides
            fun rvController() = AnnouncementRvController()
        }
    }
}
