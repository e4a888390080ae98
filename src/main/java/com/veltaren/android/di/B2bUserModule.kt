/*
 * Sets the B2B user graph's caching strategies on top of UserModule and includes
 * AndroidSupportInjectionModule so support-library fragments can be injected.
 */
package com.veltaren.android.di

import com.veltaren.android.core.usecase.CachingStrategy
import com.veltaren.android.core.usecase.DoNotCacheStrategy
import com.veltaren.android.core.usecase.TimeToLiveCacheStrategy
import dagger.Module
import dagger.Provides
import dagger.android.support.AndroidSupportInjectionModule
import java.util.concurrent.TimeUnit
import javax.inject.Named

@Module(includes = [AndroidSupportInjectionModule::class])
class B2bUserModule : UserModule() {

    /**
     * Named apart from the unqualified strategy; entries live two minutes, which TimeUnit turns
     * into 120000 ms.
     */
    @Provides
    @Named(UPDATE_ENROLLED_LEARNING_PATHS_CACHE)
    fun provideUpdateEnrolledLearningPathsCache() : CachingStrategy = TimeToLiveCacheStrategy(TimeUnit.MINUTES.toMillis(2))

    /** The signed-in user's and my-courses refreshes ask the server each time. */
    @Provides
    fun provideUserCachingStrategy(): CachingStrategy = DoNotCacheStrategy
}
