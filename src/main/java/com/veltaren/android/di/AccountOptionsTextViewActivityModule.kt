/*
 * Lets Dagger inject the account options text page and its fragment, and gives both the activity's
 * message and sender name as named strings. The fragment's injector sits under the activity's, so
 * it can use the strings read from the activity.
 */
package com.veltaren.android.di

import com.veltaren.android.activity.AccountOptionsTextViewActivity
import com.veltaren.android.activity.AccountOptionsTextViewFragment
import dagger.Module
import dagger.Provides
import dagger.android.ContributesAndroidInjector
import javax.inject.Named

@Module
abstract class AccountOptionsTextViewActivityModule {
    @ContributesAndroidInjector(modules = [TextViewFragmentModule::class])
    abstract fun accountOptionsTextViewActivity(): AccountOptionsTextViewActivity

    /** The text page's fragment, injected inside the activity. */
    @Module
    abstract class TextViewFragmentModule {
        @ContributesAndroidInjector
        abstract fun accountOptionsTextViewFragment(): AccountOptionsTextViewFragment
    }

    companion object {

        /**
         * Both providers return a String, told apart by their qualifiers.
         */
        @Provides
        @Named("message")
        fun provideMessage(activity: AccountOptionsTextViewActivity): String =
            activity.message

        /**
         * Runs each time the string is injected, so it returns whatever the activity holds at that
         * moment.
         */
        @Provides
        @Named("sender_name")
        fun provideSenderName(activity: AccountOptionsTextViewActivity): String =
            activity.senderName
    }
}
