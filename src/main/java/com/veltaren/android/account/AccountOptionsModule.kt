package com.veltaren.android.account

import android.app.Activity
import com.veltaren.android.account.view.AccountOptionsListener
import dagger.Binds
import dagger.Module
import dagger.android.ContributesAndroidInjector

/**
 * Wires the account options screen and the fragments it shows into the injector; the fragments
 * report their titles to the screen as its [AccountOptionsListener]. Internal as the screen is.
 */
@Module
internal abstract class AccountOptionsModule {

    @ContributesAndroidInjector(modules = [AccountOptionsFragmentModule::class])
    abstract fun accountOptionsActivity(): AccountOptionsActivity

    @Module
    abstract class AccountOptionsFragmentModule {

        @Binds
        abstract fun activity(activity: AccountOptionsActivity): Activity

        @Binds
        abstract fun accountOptionsListener(activity: AccountOptionsActivity): AccountOptionsListener

        @ContributesAndroidInjector
        abstract fun downloadOptionFragment(): DownloadOptionFragment

        @ContributesAndroidInjector
        abstract fun downloadQualityFragment(): DownloadQualityFragment

        @ContributesAndroidInjector
        abstract fun playbackOptionsFragment(): PlaybackOptionsFragment

        @ContributesAndroidInjector
        abstract fun aboutUdemyFragment(): AboutUdemyFragment

        @ContributesAndroidInjector
        abstract fun languagePreferenceFragment(): LanguagePreferenceFragment
    }
}
