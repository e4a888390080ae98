/*
 * Supplies the business app's configuration objects: support requests, course taking, launch
 * parameters, app upgrade, discovery, network settings and the certificate transparency switch.
 * Most are built fresh on each injection from shared services. Two are Binds that adapt existing
 * bindings to the interfaces that code asks for.
 */
package com.veltaren.android.di

import android.content.Context
import com.veltaren.android.B2BDataManager
import com.veltaren.android.UdemyApplication
import com.veltaren.android.analytics.B2BAnalytics
import com.veltaren.android.api.B2BApiClient
import com.veltaren.android.core.util.SecurePreferences
import com.veltaren.android.helper.B2BAppUpgradeConfiguration
import com.veltaren.android.helper.B2BCourseTakingConfiguration
import com.veltaren.android.helper.B2BDiscoveryConfiguration
import com.veltaren.android.helper.B2BLaunchParametersConfiguration
import com.veltaren.android.helper.B2BNetworkConfiguration
import com.veltaren.android.interfaces.AccountConfiguration
import com.veltaren.android.interfaces.AppUpgradeConfiguration
import com.veltaren.android.interfaces.CourseTakingConfiguration
import com.veltaren.android.interfaces.DiscoveryConfiguration
import com.veltaren.android.interfaces.LaunchParametersConfiguration
import com.veltaren.android.interfaces.NetworkConfiguration
import com.veltaren.android.user.UserManager
import com.veltaren.android.user.helper.ZendeskConfiguration
import javax.inject.Named
import com.veltaren.android.user.helper.ZendeskHelper
import com.veltaren.android.secrets.Secrets
import dagger.Binds
import dagger.Module
import dagger.Provides

@Module
abstract class B2BBaseConfigurationModule {
    companion object {
        /** Support requests go out with this build's Zendesk client and the app's user agent. */
        @Provides
        fun provideZendeskHelper(
            context: Context,
            configuration: ZendeskConfiguration,
            secrets: Secrets,
            @Named(NetworkModule.USER_AGENT) userAgent: String,
        ): ZendeskHelper = ZendeskHelper(context, configuration, secrets.zendeskClientId(), userAgent)

        /**
         * Each injection gets a new B2BCourseTakingConfiguration built over the user manager.
         */
        @Provides
        fun provideCourseTakingConfiguration(userManager: UserManager): CourseTakingConfiguration {
            return B2BCourseTakingConfiguration(userManager)
        }

        /**
         * Launch handling gets the application, data manager, user manager, secure preferences and
         * analytics, all from the application graph.
         */
        @Provides
        fun provideLaunchParameterConfiguration(
            securePreferences: SecurePreferences,
            udemyApplication: UdemyApplication,
            dataManager: B2BDataManager,
            userManager: UserManager,
            analytics: B2BAnalytics
        ): LaunchParametersConfiguration = B2BLaunchParametersConfiguration(securePreferences, udemyApplication, dataManager, userManager, analytics)

        @Provides
        fun provideAppUpgradeConfiguration(): AppUpgradeConfiguration {
            return B2BAppUpgradeConfiguration()
        }

        /**
         * Discovery configuration is built fresh on each injection from the API client, data
         * manager and app values.
         */
        @Provides
        fun provideDiscoveryConfiguration(apiClient: B2BApiClient, dataManager: B2BDataManager, appValues: B2BAppValues): DiscoveryConfiguration {
            return B2BDiscoveryConfiguration(apiClient, dataManager, appValues)
        }

        /**
         * @return whether certificate transparency is enabled; on unless the organization turns it off
         */
        @Provides
        @IsB2bCertTransparencyEnabled
        fun certTransparencyEnabled(securePreferences: SecurePreferences): Boolean {
            // Read from secure preferences on each injection, so a value stored later applies to
            // the next object built with it.
            return securePreferences.getBoolean("ufb_cert_pinning_enabled", true)
        }
    }

    /**
     * B2BNetworkConfiguration must be constructible by injection for this binding to work.
     */
    @Binds
    abstract fun networkConfiguration(configuration: B2BNetworkConfiguration): NetworkConfiguration

    /**
     * The AccountConfiguration bound elsewhere also serves as the support configuration, which
     * requires it to implement ZendeskConfiguration. B2BAccountConfiguration, for one, fixes the
     * category and form ids.
     */
    @Binds
    abstract fun bindZendeskConfiguration(config: AccountConfiguration): ZendeskConfiguration
}
