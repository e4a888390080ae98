/*
 * Supplies the database name and passphrase from Constants, plus the stored terms-of-service
 * version.
 */
package com.veltaren.android.di

import com.veltaren.android.AppPreferences
import com.veltaren.android.data.DataModule
import com.veltaren.android.helper.Constants

import dagger.Module
import dagger.Provides
import javax.inject.Named

@Module
class StudentModule {

    @Provides
    @Named(DataModule.DB_NAME)
    fun provideStudentDatabaseName(): String = Constants.ENCRYPTED_SUFFIX_KEY!!

    @Provides
    @Named(DataModule.DB_PASSPHRASE)
    fun provideStudentDatabasePassphrase(): String = Constants.tertiarySecureValue

    @Provides
    fun termsOfServiceVersion(appPreferences: AppPreferences) =
            appPreferences.appToSVersion() ?: ""
}
