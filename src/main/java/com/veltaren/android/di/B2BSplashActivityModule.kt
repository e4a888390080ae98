/*
 * Registers the B2B splash activity with Dagger as an activity-scoped subcomponent whose graph
 * takes in the shared splash bindings and the B2B startup tasks, with the B2B activity answering
 * any request for SplashActivity; the companion also supplies a Completable that opens the
 * database.
 */
package com.veltaren.android.di

import com.veltaren.android.B2BSplashActivity
import com.veltaren.android.SplashActivity
import com.veltaren.android.data.db.StudentDatabase
import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.android.ContributesAndroidInjector
import io.reactivex.Completable

@Module
abstract class B2BSplashActivityModule {

    @Module
    companion object {

        @Provides
        fun provideDbInitialization(studentDatabase: StudentDatabase): Completable {
            // Nothing is opened until the Completable is subscribed.
            return Completable.fromAction {
                // opening the database
                studentDatabase.openHelper.writableDatabase
            }
        }
    }

    @ActivityScope
    @ContributesAndroidInjector(modules = [B2BSplashActivityModule.B2BSplashSubmodule::class])
    abstract fun b2bSplashActivity(): B2BSplashActivity

    @Module(includes = [SplashActivityModule.SplashSubmodule::class, B2BSplashBindingModule::class])
    abstract class B2BSplashSubmodule {
        @Binds
        abstract fun splashActivity(activity: B2BSplashActivity): SplashActivity
    }
}
