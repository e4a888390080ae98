/*
 * Supplies the settings specific to this build. That covers which Secrets and AppComponent
 * implementations the shared code gets, the share link, the flavor name, the redirection,
 * app-values and account settings, and the version name.
 */
package com.veltaren.android.di

import com.veltaren.android.core.util.AppFlavor
import com.veltaren.android.core.util.SecurePreferences
import com.veltaren.android.helper.B2BRedirectionConfiguration
import com.veltaren.android.helper.UfgAccountConfiguration
import com.veltaren.android.helper.UfgRedirectionConfiguration
import com.veltaren.android.interfaces.AccountConfiguration
import com.veltaren.android.secrets.Secrets
import com.veltaren.android.secrets.UfgSecrets

import dagger.Binds
import dagger.Module
import dagger.Provides
import javax.inject.Named

@Module
abstract class UfgConfigurationModule {

    @Binds
    internal abstract fun secrets(secrets: UfgSecrets): Secrets

    /** The shared code's view of the graph is this build's component. */
    @Binds
    internal abstract fun appComponent(component: UfgAppComponent): AppComponent

    @Module
    companion object {

        const val BRANCH_SHARE_URL = "https://share.example/get-app"
        const val SHARE_URL = "share_url"

        @JvmStatic
        @Provides
        @Named(SHARE_URL)
        fun provideShareUrl() = BRANCH_SHARE_URL

        /**
         * This method provides a named String, while the AppFlavor object that
         * provideAccountConfiguration takes comes from a different binding.
         */
        @JvmStatic
        @Provides
        @Named(AppFlavor.FLAVOR)
        fun appFlavor() = "mainApp"

        /**
         * No provide method in this companion is scoped, so each request builds a new object or
         * reads its value again.
         */
        @Provides
        fun provideRedirectionConfiguration(): B2BRedirectionConfiguration {
            return UfgRedirectionConfiguration()
        }

        @Provides
        fun provideB2bAppValues(): B2BAppValues {
            return UfgAppValues()
        }

        @Provides
        fun provideAccountConfiguration(
            securePreferences: SecurePreferences,
            appFlavor: AppFlavor
        ): AccountConfiguration {
            // The endpoint is read from secure preferences on every provision rather than cached
            // here.
            val serverName = securePreferences.getString("ufb_organization_endpoint")
            return UfgAccountConfiguration(serverName, appFlavor)
        }

        @Provides
        @VersionName
        fun versionName(): String = "1.54.0"
    }
}
