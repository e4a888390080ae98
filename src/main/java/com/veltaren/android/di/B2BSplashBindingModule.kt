package com.veltaren.android.di

import com.veltaren.android.B2BDataManager
import com.veltaren.android.B2BSplashActivity
import com.veltaren.android.HttpBadRequestException
import com.veltaren.android.core.exceptions.UdemyHttpException
import com.veltaren.android.interfaces.DiscoveryConfiguration
import com.veltaren.android.job.JobExecuter
import dagger.Module
import dagger.Provides
import dagger.multibindings.IntoMap
import dagger.multibindings.StringKey
import javax.inject.Named
import com.veltaren.android.AppStartupTasks
import io.reactivex.Completable
import timber.log.Timber
import java.lang.ref.WeakReference

@Module
class B2BSplashBindingModule {

    @Provides
    @IntoMap
    @StringKey("category_fetch")
    @Named(AppStartupTasks.SPLASH_SEQUENTIAL_TASKS)
    fun provideCategoryFetchOperation(discoveryConfiguration: DiscoveryConfiguration, jobExecuter: JobExecuter): Completable {
        // Navigation waits for the organisation's categories to be fetched (or for the task's
        // timeout).
        return discoveryConfiguration.loadCategoriesRemote().ignoreElement()
    }

    @Provides
    @IntoMap
    @StringKey("organization_refresh")
    @Named(AppStartupTasks.SPLASH_SEQUENTIAL_TASKS)
    @ActivityScope
    fun b2bSplashReadyCheck(dataManager: B2BDataManager, splashActivity: B2BSplashActivity): Completable {
        // The Completable is activity-scoped and may outlive the activity, so only a weak
        // reference is kept; once the activity is gone, errors are still logged but not shown.
        val weakActivity = WeakReference(splashActivity)
        // The callable starts the refresh and returns at once, so this Completable completes
        // without waiting for the refresh or carrying its errors.
        return Completable.fromCallable {
            dataManager.refreshCurrentOrganizationSettings()
                    .doOnError {
                        // A 400 is reported as HttpBadRequestException; any other error goes to
                        // the activity unchanged.
                        if (it is UdemyHttpException && it.code == 400) {
                            weakActivity.get()?.handleLoginError(HttpBadRequestException())
                        } else {
                            weakActivity.get()?.handleLoginError(it)
                        }
                    }
                    .subscribe({ }, { Timber.e(it) })
        }
    }

}
