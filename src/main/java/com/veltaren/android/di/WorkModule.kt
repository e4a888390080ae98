/*
 * Provides WorkManager by calling WorkManager.getInstance with the injected context on every
 * request.
 */
package com.veltaren.android.di

import android.content.Context

import androidx.work.WorkManager

import dagger.Module
import dagger.Provides

@Module
class WorkModule {

    @Provides
    fun provideWorkManager(context: Context): WorkManager {
        return WorkManager.getInstance(context)
    }
}
