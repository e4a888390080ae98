/*
 * Dagger factory whose get resolves the three providers and delegates to
 * BaseSplashBindingModule.provideAnalyticsTrackingOperations, so the Completable does whatever
 * that module method builds.
 */
package com.veltaren.android.activity.splash

import com.veltaren.android.analytics.BackendAnalytics
import com.veltaren.android.analytics.BaseAnalytics
import com.veltaren.android.core.util.SecurePreferences
import dagger.internal.Factory
import io.reactivex.Completable
import javax.inject.Provider

class BaseSplashBindingModule_ProvideAnalyticsTrackingOperationsFactory(
  private val module: BaseSplashBindingModule,
  private val securePreferencesProvider: Provider<SecurePreferences>,
  private val baseAnalyticsProvider: Provider<BaseAnalytics>,
  private val backendAnalyticsProvider: Provider<BackendAnalytics>
) : Factory<Completable> {
  /**
   * Each get call pulls from the providers again, so whether SecurePreferences and the analytics
   * objects are shared is decided by those providers, not here.
   */
  override fun get(): Completable = provideAnalyticsTrackingOperations(module,
      securePreferencesProvider.get(), baseAnalyticsProvider.get(), backendAnalyticsProvider.get())

  companion object {
    @JvmStatic
    fun provideAnalyticsTrackingOperations(
      module: BaseSplashBindingModule,
      securePreferences: SecurePreferences,
      baseAnalytics: BaseAnalytics,
      backendAnalytics: BackendAnalytics
    ): Completable = module.provideAnalyticsTrackingOperations(securePreferences, baseAnalytics,
        backendAnalytics)
  }
}
