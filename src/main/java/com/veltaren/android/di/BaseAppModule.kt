/*
 * Supplies app-wide services: preferences, the Braze SDK and its current user, metrics and funnel
 * helpers, the logout dialog and user-manager callback, and the set of Activity lifecycle
 * callbacks. Most providers are application-scoped, so each runs once per app graph.
 * provideBrazeUser calls Braze.getInstance itself instead of depending on the Braze binding, so
 * nothing in the graph makes provideAppboy run before it.
 */
package com.veltaren.android.di

import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import android.preference.PreferenceManager
import androidx.media3.exoplayer.upstream.DefaultBandwidthMeter
import com.braze.Braze
import com.braze.BrazeActivityLifecycleCallbackListener
import com.braze.BrazeUser
import com.braze.configuration.BrazeConfig
import com.veltaren.android.cast.ApplicationCastErrorNotifier
import com.veltaren.android.core.di.ModuleInitializer
import com.veltaren.android.core.util.InternalSecurePreferences
import com.veltaren.android.core.util.SecurePreferences
import com.veltaren.android.helper.ApplicationVideoStateManager
import com.veltaren.android.helper.UserManagerCallbackImpl
import com.veltaren.android.secrets.Secrets
import com.veltaren.android.user.UserManagerCallback
import com.veltaren.android.user.UserTokenValidationLifecycleCallbacks
import com.veltaren.android.user.auth.LogoutDialog
import com.veltaren.android.user.auth.StandardLogoutDialog
import com.veltaren.android.util.FunnelTrackingHelper
import com.veltaren.android.util.MetricsHelper
import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.multibindings.IntoSet
import dagger.multibindings.Multibinds
import javax.inject.Named

@Module
abstract class BaseAppModule {

    /** The start-up work each module adds; a build may add none. */
    @Multibinds
    abstract fun moduleInitializers(): Set<ModuleInitializer>

    @Binds
    abstract fun binduserManagerCallback(callbacks: UserManagerCallbackImpl): UserManagerCallback

    @dagger.Module
    companion object {
        @Provides
        @Named("zendeskClientId")
        fun zendeskClientId(secrets: Secrets) = secrets.zendeskClientId()

        @Provides
        @AppPrefs
        @ApplicationScope
        fun provideSharedPreferences(context: Context): SharedPreferences {
            // The @AppPrefs qualifier keeps the default preferences file apart from any other
            // SharedPreferences binding.
            return PreferenceManager.getDefaultSharedPreferences(context)
        }

        @Provides
        @ApplicationScope
        fun provideSecurePreferences(): SecurePreferences {
            // The object itself is returned, not constructed, so the scope only caches that
            // reference.
            return InternalSecurePreferences
        }

        @Provides
        @ApplicationScope
        fun provideAppboy(context: Context, secrets: Secrets): Braze {
            val configuration = BrazeConfig.Builder()
                    // Without a key the SDK is configured without one.
                    .apply { secrets.brazeKey()?.let { setApiKey(it) } }
                    .build()

            // configure runs before getInstance so the instance is built with this configuration.
            Braze.configure(context, configuration)
            return Braze.getInstance(context)
        }

        @Provides
        @ApplicationScope
        fun provideBrazeUser(context: Context): BrazeUser? {
            // currentUser may be null; being application-scoped, whatever this first returns is
            // kept for the app's life.
            return Braze.getInstance(context).currentUser
        }

        @Provides
        fun provideBandwidthMeterBuilder(context: Context): DefaultBandwidthMeter.Builder {
            // Unscoped, so each caller gets its own builder to configure.
            return DefaultBandwidthMeter.Builder(context)
        }

        /**
         * Joins the same callback set as the bound callbacks below.
         */
        @Provides
        @IntoSet
        @ApplicationScope
        fun provideAppboyActivityLifecycleCallback(): Application.ActivityLifecycleCallbacks = BrazeActivityLifecycleCallbackListener(true, true)

        /**
         * The scope only stores what getInstance returns.
         */
        @Provides
        @ApplicationScope
        fun provideMetricsHelper(): MetricsHelper = MetricsHelper.getInstance()

        @Provides
        @ApplicationScope
        fun provideFunnelTracking() = FunnelTrackingHelper()

    }

    /**
     * Unscoped: each injection builds a StandardLogoutDialog unless that class declares its own
     * scope.
     */
    @Binds
    abstract fun bindLogoutDialog(instance: StandardLogoutDialog): LogoutDialog

    /**
     * Each callback joins the set the Application registers.
     */
    @Binds
    @IntoSet
    abstract fun bindUserTokenValidation(instance: UserTokenValidationLifecycleCallbacks):
            Application.ActivityLifecycleCallbacks

    @Binds
    @IntoSet
    abstract fun bindApplicationCastErrorNotifier(instance: ApplicationCastErrorNotifier):
            Application.ActivityLifecycleCallbacks

    @Binds
    @IntoSet
    abstract fun bindApplicationVideoStateManager(instance: ApplicationVideoStateManager):
            Application.ActivityLifecycleCallbacks

}
