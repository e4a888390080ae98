package com.veltaren.android.di

import com.veltaren.android.AppPreferences
import com.veltaren.android.helper.Constants

import dagger.Module
import dagger.Provides

@Module
class StudentModule {

    /**
     * The !! throws NullPointerException during injection if the constant is null.
     */
    @Provides
    fun provideStudentDatabaseName(): String = Constants.ENCRYPTED_SUFFIX_KEY!!

    @Provides
    fun provideStudentDatabasePassphrase(): String = Constants.USER_INFO_PREF_STR

    /**
     * Falls back to an empty string when no terms version is stored.
     */
    @Provides
    fun termsOfServiceVersion(appPreferences: AppPreferences) =
            appPreferences.appToSVersion() ?: ""
}
