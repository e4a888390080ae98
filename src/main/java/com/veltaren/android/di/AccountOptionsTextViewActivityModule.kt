package com.veltaren.android.di

import com.veltaren.android.activity.AccountOptionsTextViewActivity
import dagger.Module
import dagger.Provides
import dagger.android.ContributesAndroidInjector

@Module
abstract class AccountOptionsTextViewActivityModule {
    @ContributesAndroidInjector
    abstract fun accountOptionsTextViewActivity(): AccountOptionsTextViewActivity

    companion object {

        /**
         * Both providers return an unqualified String, so each value is told apart only by the
         * method it comes from on the injected activity.
         */
        @Provides
        fun provideMessage(activity: AccountOptionsTextViewActivity): String =
            activity.message

        @Provides
        fun provideSenderName(activity: AccountOptionsTextViewActivity): String =
            activity.senderName
    }
}
