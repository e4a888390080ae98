/*
 * Dagger factory that builds the splash startup Completable around a UserInitializationCallable
 * holding the module, context, SplashActivity, preferences and the user, token and Zendesk
 * helpers.
 */
package com.veltaren.android.activity.splash

import android.content.Context
import com.veltaren.android.SplashActivity
import com.veltaren.android.core.util.SecurePreferences
import com.veltaren.android.user.UserManager
import com.veltaren.android.user.auth.BearerTokenSource
import com.veltaren.android.user.helper.ZendeskHelper
import dagger.internal.Factory
import io.reactivex.Completable
import javax.inject.Provider

class BaseSplashBindingModule_UserInitializationFactory(
  private val module: BaseSplashBindingModule,
  private val contextProvider: Provider<Context>,
  private val splashActivityProvider: Provider<SplashActivity>,
  private val securePreferencesProvider: Provider<SecurePreferences>,
  private val zendeskHelperProvider: Provider<ZendeskHelper>,
  private val userManagerProvider: Provider<UserManager>,
  private val bearerTokenSourceProvider: Provider<BearerTokenSource>
) : Factory<Completable> {
  /**
   * Providers are read in this order, with userManager and bearerTokenSource resolved inline in
   * the argument list; each get call builds a new callable.
   */
  override fun get(): Completable {
    val context = contextProvider.get()
    val splashActivity = splashActivityProvider.get()
    val securePreferences = securePreferencesProvider.get()
    val zendeskHelper = zendeskHelperProvider.get()
    return userInitialization(module, context, splashActivity, securePreferences,
        userManagerProvider.get(), bearerTokenSourceProvider.get(), zendeskHelper)
  }

  companion object {
    /**
     * Completable.fromCallable runs call on each subscription, on the subscribing thread, and any
     * exception thrown from call becomes an onError signal. The callable's constructor takes
     * module third, after splashActivity, unlike this method's parameter order.
     */
    @JvmStatic
    fun userInitialization(
      module: BaseSplashBindingModule,
      context: Context,
      splashActivity: SplashActivity,
      securePreferences: SecurePreferences,
      userManager: UserManager,
      bearerTokenSource: BearerTokenSource,
      zendeskHelper: ZendeskHelper
    ): Completable = Completable.fromCallable(UserInitializationCallable(context, splashActivity,
        module, securePreferences, userManager, bearerTokenSource, zendeskHelper))
  }
}
